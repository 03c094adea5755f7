/*
 * Tests the festivals tab of the main screen. `openTab` starts `MainActivity` with the extras the
 * splash passes, switches to the third tab and polls until the expandable list gets its adapter.
 * Each test then reads groups and rows through the `list` and `tab` fields that `openTab` fills,
 * so it must be called first. The tests check group order and names, each row's name, date and
 * distance against the lunar library, and where a row tap, the add button and the four headers
 * lead. They also check that a missing calendar permission stops the add button. One test fixes
 * the Joda clock, and `tearDown` restores the system clock so later tests see real time.
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.adapters.FestivalAdapter;
import com.cyrilio.calendar.entity.ChildFestival;
import com.cyrilio.calendar.entity.Festivals;
import com.cyrilio.calendar.views.activity.CreateSchedulesActivity;
import com.cyrilio.calendar.views.activity.MainActivity;
import com.cyrilio.calendar.views.activity.RemindsActivity;
import com.cyrilio.calendar.views.fragment.FestivalFragment;
import com.cyrilio.lunar.LunarJNI;
import com.cyrilio.lunar.model.Lunar;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

/** The festivals tab (tab 3). */
@RunWith(RobolectricTestRunner.class)
public class FestivalsTest {
    /**
     * These three fields are null until `openTab` runs; `group()` and every assertion on the list
     * depend on it having run.
     */
    private MainActivity main;
    private ExpandableListView list;
    private FestivalFragment tab;

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    @After
    public void tearDown() {
        // Undoes `setCurrentMillisFixed` from the fixed-date test. Without it, later tests would
        // keep 2020-09-30 as "now" on the Joda clock.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** MainActivity as SplashActivity starts it, on tab 3, once the festival list has loaded. */
    private void openTab() throws Exception {
        Calendar now = Calendar.getInstance();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // `Calendar.MONTH` is zero-based, so the +1 gives the calendar month, e.g. September is 8
        // and is passed as 9.
        intent.putExtra("com.calendar.lunar.lunar_parcel",
                LunarJNI.getLunar(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE)));
        intent.putExtra("loadInterstitial", true);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        // The tab strip is the `TabLayout`'s first child, and its child 2 is the third tab,
        // festivals.
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.calendar_main_tabs)).getChildAt(0);
        strip.getChildAt(2).performClick();
        // The festival page is expected at index 2 of the fragment list, matching its tab
        // position.
        tab = (FestivalFragment) main.getSupportFragmentManager().getFragments().get(2);
        list = tab.getView().findViewById(R.id.festival_group_list);
        // The list is filled after loading finishes, so this waits up to 250 rounds of 20 ms
        // (about 5 s), idling the main looper each round. The assertion below fails if the adapter
        // never arrives.
        for (int i = 0; i < 250 && list.getExpandableListAdapter() == null; i++) {
            Thread.sleep(20);
            AppHost.idle(0);
        }
        assertNotNull("the festival list loads", list.getExpandableListAdapter());
    }

    private Festivals group(int position) {
        return (Festivals) list.getExpandableListAdapter().getGroup(position);
    }

    @Test
    public void tabListsTheYearsFestivalsAndOpensTheFormsAndLists() throws Exception {
        openTab();
        DateTime today = new DateTime().withTimeAtStartOfDay();
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        // The three groups come in a fixed order, joined here with spaces into one string.
        assertEquals("法定节假日 二十四节气 公众节日", group(0).getGroupName() + " " + group(1).getGroupName() + " " + group(2).getGroupName());
        // a row as the user sees it: name, date and how far off it is
        list.expandGroup(1);
        // Expanding alone makes no row views; measuring and laying out at 1080×4000 makes the list
        // build them, so `getChildAt` can return the row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        ChildFestival term = group(1).getChildren().get(0);
        // Converts the packed position of group 1, child 0 to its flat position. Subtracting the
        // first visible position turns that into the view index among the list's children.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        View row = list.getChildAt(flat - list.getFirstVisiblePosition());
        assertEquals(term.getName(), ((TextView) row.findViewById(R.id.festival_name)).getText().toString());
        DateTime date = today.plusDays(term.getDelay());
        // The row shows its date without zero padding, e.g. 2020年9月5日, while the form below uses
        // `%02d`, giving 2020年09月05日.
        assertEquals(date.getYear() + "年" + date.getMonthOfYear() + "月" + date.getDayOfMonth() + "日",
                ((TextView) row.findViewById(R.id.festival_date)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.festival_delay)).getText().toString().matches("今天|明天|后天|\\d+天后"));

        // tapping it opens the reminder form on its date
        list.performItemClick(row, flat, 0);
        Activity form = AppHost.next(main);
        assertTrue(form instanceof CreateSchedulesActivity);
        assertEquals(String.format("%d年%02d月%02d日", date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()),
                ((TextView) form.findViewById(R.id.remind_time)).getText().toString().substring(0, 11));

        // the add button opens it on today
        tab.getView().findViewById(R.id.add_new_event).performClick();
        form = AppHost.next(main);
        Calendar now = Calendar.getInstance();
        assertEquals(String.format("%d年%02d月%02d日", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE)),
                ((TextView) form.findViewById(R.id.remind_time)).getText().toString().substring(0, 11));

        // the four headers open the four lists
        int[] headers = {R.id.header_reminder, R.id.header_upcoming, R.id.header_birthday, R.id.header_memory};
        // The header views live inside the list. Header index 0 to 3 must open `RemindsActivity`
        // on the pager page with the same index.
        for (int page = 0; page < 4; page++) {
            list.findViewById(headers[page]).performClick();
            Activity reminds = AppHost.next(main);
            assertTrue(reminds instanceof RemindsActivity);
            assertEquals(page, ((android.support.v4.view.ViewPager) reminds.findViewById(R.id.reminds_vp)).getCurrentItem());
        }
    }

    @Test
    public void groupsFollowTheLegalNamesAndDelaysAreSpelledOut() throws Exception {
        // the day before 中秋节 and 国庆节 fell together (2020-10-01), in a leap year: 366 days are listed
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2020, 9, 30, 10, 0).getMillis());
        openTab();
        // The day start of the fixed clock, so `plusDays(delay)` gives each row's expected
        // midnight date.
        DateTime today = new DateTime(2020, 9, 30, 0, 0);
        List<ChildFestival> legal = group(0).getChildren();
        // Rows in the legal group are ordered by distance. Both festivals fall on 2020-10-01, so
        // both come first and 国庆节 is one day away.
        assertEquals(Arrays.asList("中秋节", "国庆节"), Arrays.asList(legal.get(0).getName(), legal.get(1).getName()));
        assertEquals(1, legal.get(1).getDelay());
        List<String> legalNames = Arrays.asList("元旦节", "春节", "清明", "劳动节", "端午节", "中秋节", "国庆节");
        HashSet<String> names = new HashSet<>();
        for (ChildFestival child : legal) names.add(child.getName());
        // Compared as sets, so order and repeats in the legal group do not matter, only which
        // names appear.
        assertEquals(new HashSet<>(legalNames), names);
        names.clear();
        for (ChildFestival child : group(1).getChildren()) names.add(child.getName());
        // The term group lists 24 distinct names over the coming days; 清明 is both a term and a
        // legal holiday.
        assertEquals(24, names.size());
        assertTrue(names.contains("清明"));
        for (int g = 0; g < 3; g++) {
            for (ChildFestival child : group(g).getChildren()) {
                // each row is a name lunar-lib gives its date, that many days from today
                assertEquals(today.plusDays(child.getDelay()), child.getDate());
                // Delays run from 0 to 365, which is the 366 days listed in a leap year.
                assertTrue(child.getDelay() >= 0 && child.getDelay() <= 365);
                Lunar lunar = LunarJNI.getLunar(child.getDate().getYear(), child.getDate().getMonthOfYear(), child.getDate().getDayOfMonth());
                // Joins the day's term and festivals from the lunar library and strips any
                // `:`-suffix from each entry with the regex. Padding both ends with spaces makes
                // the `contains` check below match whole names only, e.g. "A:B C" becomes " A C ".
                String day = " " + (lunar.getTerm() + " " + lunar.getImportantFestival() + " " + lunar.getNormalFestival()).replaceAll(":[^ ]*", "") + " ";
                assertTrue(child.getName() + " on " + child.getDate(), day.contains(" " + child.getName() + " "));
                // The public group never repeats a name that the legal group already covers.
                if (g == 2) assertFalse(legalNames.contains(child.getName()));
            }
        }

        // 今天 / 明天 / 后天 / N天后
        ArrayList<ChildFestival> children = new ArrayList<>();
        // Made-up children at delays 0, 1, 2 and 30 are drawn by a new adapter through
        // `getChildView` with no recycled view, to check each label form of the distance.
        for (int delay : new int[]{0, 1, 2, 30}) children.add(new ChildFestival(today.plusDays(delay), "x", delay));
        ArrayList<Festivals> groups = new ArrayList<>(Arrays.asList(new Festivals(R.drawable.legal_icon, "g", children)));
        FestivalAdapter adapter = new FestivalAdapter(main, groups);
        StringBuilder delays = new StringBuilder();
        for (int c = 0; c < 4; c++) {
            delays.append(((TextView) adapter.getChildView(0, c, false, null, list).findViewById(R.id.festival_delay)).getText()).append(' ');
        }
        assertEquals("今天 明天 后天 30天后 ", delays.toString());
    }

    @Test
    public void withoutCalendarPermissionATapAsksForItFirst() throws Exception {
        openTab();
        // The permission is denied only after the tab has loaded, so just the add button's tap
        // meets the denial.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.WRITE_CALENDAR);
        tab.getView().findViewById(R.id.add_new_event).performClick();
        AppHost.idle(0);
        // No activity is started; instead the permission fragment is added under its tag in the
        // tab's child fragment manager.
        assertEquals(null, Shadows.shadowOf(main).getNextStartedActivity());
        assertNotNull(tab.getChildFragmentManager().findFragmentByTag("main_permissions"));
    }
}
