/*
 * Robolectric tests of the calendar tab in MainActivity: the month grid and week strip, a day's
 * summary and event list, the date picker, the move-to-today button and the lunar footer. Each
 * test pins the default zone to Asia/Shanghai, prepares the host and creates a local calendar. It
 * then inserts events through CalendarProvider and drives the tab with clicks, wheel picks and
 * finger taps and swipes. Background loads are waited for with await, which sleeps and idles the
 * main looper in turn. drawn records what a page paints, and label rebuilds the lunar text a cell
 * should show, so grid contents can be compared as plain strings.
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.entity.CalendarInstance;
import com.cyrilio.calendar.event.UpdateCalendarEvent;
import com.cyrilio.calendar.util.CalendarPreferences;
import com.cyrilio.calendar.util.CalendarProvider;
import com.cyrilio.calendar.util.HolidayManager;
import com.cyrilio.calendar.views.activity.MainActivity;
import com.cyrilio.calendar.views.fragment.ChineseLunarFragment;
import com.cyrilio.calendar.views.fragment.PerpetualCalendarFragment;
import com.cyrilio.calendar.views.widgets.calendar.month.MonthCalendarView;
import com.cyrilio.calendar.views.widgets.calendar.week.WeekCalendarView;
import com.cyrilio.lunar.LunarJNI;
import com.cyrilio.lunar.model.Almanac;
import com.cyrilio.lunar.model.Lunar;
import com.dallaza.base.android.kotlin.ContactPicker;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/** The calendar tab: month grid and week strip, a day's summary and events, the picker, today, the lunar footer. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTabTest {
    /**
     * Saved so tearDown can restore it; TimeZone.setDefault is global to the JVM and would leak
     * into later tests.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * today and year are read after the zone change, so they are Shanghai dates.
     */
    private Calendar today;
    private int year;

    @Before
    public void setUp() throws Exception {
        // parseDate reads the picked date in UTC+8; a device there keeps the picker's hidden time from moving the day.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        AppHost.prepare();
        // Gives the provider a calendar before any event is inserted.
        CalendarProvider.instance.createLocalCalendar(app, "test");
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void browseToADayAndSeeItsSummaryAndEvents() throws Exception {
        // Holidays are fetched and awaited first, so the October grid can carry holiday marks.
        HolidayManager.INSTANCE.fetchHolidays(app);
        await(() -> !HolidayManager.INSTANCE.loadHolidays(app).isEmpty());
        // Month is 0-based here, since addEvent passes it straight to Calendar.set.
        addEvent("家庭聚会", year, Calendar.OCTOBER, 3);
        MainActivity main = main();
        View tab = fragment(main, PerpetualCalendarFragment.class).getView();
        // The title is the year with a two-digit month, and the day field is a two-digit date.
        assertEquals(String.format("%d年%02d月", year, today.get(Calendar.MONTH) + 1), text(tab, R.id.calendar_date));
        assertEquals(String.format("%02d", today.get(Calendar.DATE)), text(tab, R.id.calendar_day));

        // The title opens the picker; its wheels go to 1 October of this year.
        tab.findViewById(R.id.calendar_date).performClick();
        ViewGroup content = main.findViewById(android.R.id.content);
        // The picker is added as the last child of the activity's content view.
        View picker = content.getChildAt(content.getChildCount() - 1);
        // The year wheel starts at 1901, so its index is year minus 1901. Month index 9 is October
        // and day index 0 is the 1st.
        pick(picker.findViewById(R.id.year), year - 1901);
        pick(picker.findViewById(R.id.month), 9);
        pick(picker.findViewById(R.id.day), 0);
        picker.findViewById(R.id.ensure_pick).performClick();
        await(() -> "01".equals(text(tab, R.id.calendar_day)));
        assertEquals(year + "年10月", text(tab, R.id.calendar_date));
        MonthCalendarView months = tab.findViewById(R.id.month_pagers);
        List<String> grid = drawn(months.getCurrentPage());
        // National Day's seven days off carry holiday marks; the 3rd has an event dot.
        assertTrue(grid.toString(), Collections.frequency(grid, "mark") >= 7 && Collections.frequency(grid, "dot") == 1);
        // Every October day's lunar label appears somewhere in the drawn page.
        for (int day = 1; day <= 31; day++) assertTrue(day + "", grid.contains(label(LunarJNI.getLunar(year, 10, day))));
        RecyclerView chips = footer(tab, R.id.festivals).findViewById(R.id.festivals);
        // Festival entries are separated by spaces and split by a colon: the chip uses the part
        // after the colon of the first entry, whereas label uses the part before it.
        assertTrue(((BaseRecyclerAdapter<String>) chips.getAdapter()).getData()
                .contains(LunarJNI.getLunar(year, 10, 1).getImportantFestival().split(" ")[0].split(":")[1]));

        // A finger's tap on the 3rd, once the grid has scrolled there, shows its summary and event and stores it
        // as the selected date (month 0-based).
        AppHost.idle(1000);
        // Read again after idling, because scrolling may have replaced the current page.
        View page = months.getCurrentPage();
        Calendar first = Calendar.getInstance();
        first.set(year, Calendar.OCTOBER, 1);
        // In a Sunday-first grid, the 1st sits at index DAY_OF_WEEK-1, so the 3rd is at
        // DAY_OF_WEEK+1. With the 1st on a Wednesday (4), cell 5 is row 0, column 5; with the 1st
        // on a Saturday (7), cell 8 is row 1, column 1.
        int cell = first.get(Calendar.DAY_OF_WEEK) + 1;
        // Taps the cell's centre: column plus half, times a seventh of the width; row plus half,
        // times the height over the row count.
        AppHost.tap(main, page, (cell % 7 + 0.5f) * page.getWidth() / 7, (cell / 7 + 0.5f) * page.getHeight() / months.getCurrentPage().getRowCount());
        await(() -> instances(tab).size() == 1);
        Lunar lunar = LunarJNI.getLunar(year, 10, 3);
        assertEquals("03", text(tab, R.id.calendar_day));
        assertEquals(lunar.getChineseMonth() + lunar.getChineseDay(), text(tab, R.id.lunar_date));
        assertTrue(text(tab, R.id.lunar_ganzhi).startsWith(lunar.getYearGanZhi() + "年  " + lunar.getMonthGanZhi() + "月  " + lunar.getDayGanZhi() + "日"));
        Almanac canDos = LunarJNI.getAlmanacData(year, 10, 3).get(0);
        // The first almanac entry's first item name, or a fixed placeholder when it has no items.
        assertTrue(text(tab, R.id.can_dos).startsWith(canDos.getData().isEmpty() ? "无" : canDos.getData().get(0).getName()));
        assertEquals("家庭聚会", instances(tab).get(0).getTitle());
        int[] selected = CalendarPreferences.INSTANCE.getSelectedDate(main);
        // The stored month is 0-based, so 3 October packs as year*10000 + 9*100 + 3, which ends in
        // 903.
        assertEquals(year * 10000 + 903, selected[0] * 10000 + selected[1] * 100 + selected[2]);

        // The lunar footer opens the almanac tab on that date.
        footer(tab, R.id.lunar_date).performClick();
        await(() -> text(fragment(main, ChineseLunarFragment.class).getView(), R.id.calendar_date).equals(year + "年10月3日"));
        // Pager item 1 is the almanac tab.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.calendar_main_pager)).getCurrentItem());

        tab.findViewById(R.id.move_to_today).performClick();
        await(() -> String.format("%02d", today.get(Calendar.DATE)).equals(text(tab, R.id.calendar_day)));
        assertEquals(String.format("%d年%02d月", year, today.get(Calendar.MONTH) + 1), text(tab, R.id.calendar_date));

        // Back on the calendar tab, a finger's swipe to the left on the grid turns to the next month, on its 1st.
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.calendar_main_tabs)).getChildAt(0)).getChildAt(0).performClick();
        // Idles so the tab switch settles and the grid's current page is final before the swipe.
        AppHost.idle(1000);
        page = months.getCurrentPage();
        // Drags from 90% to 10% of the width at mid height.
        AppHost.swipe(main, page, page.getWidth() * 0.9f, page.getHeight() / 2f, page.getWidth() * 0.1f, page.getHeight() / 2f);
        AppHost.idle(1000);
        // Today's month plus one, which rolls into the next year in December.
        Calendar next = (Calendar) today.clone();
        next.add(Calendar.MONTH, 1);
        assertEquals(String.format("%d年%02d月", next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1), text(tab, R.id.calendar_date));
        assertEquals("01", text(tab, R.id.calendar_day));
    }

    @Test
    public void collapsedWeekStripSelectsAndTheDayListRefreshesOnlyWhenAsked() throws Exception {
        MainActivity main = main();
        View tab = fragment(main, PerpetualCalendarFragment.class).getView();
        ((AppBarLayout) tab.findViewById(R.id.calendar_app)).setExpanded(false, false);
        // Collapsing without animation still needs an idle before the strip's visibility is read.
        AppHost.idle(500);
        WeekCalendarView weeks = tab.findViewById(R.id.week_pagers);
        assertEquals(View.VISIBLE, weeks.getVisibility());
        // The strip shows this week with lunar days; a tap on another day of it selects that day in the month grid too.
        // It turned visible inside the app bar's layout pass; the next frame lays it out.
        weeks.requestLayout();
        AppHost.idle(100);
        // The current week page is looked up by an id equal to the pager's current item index.
        View week = weeks.findViewById(weeks.getCurrentItem());
        assertTrue(drawn(week).contains(label(LunarJNI.getLunar(year, today.get(Calendar.MONTH) + 1, today.get(Calendar.DATE)))));
        // Column 6 (Saturday) unless today is Saturday, then column 0 (Sunday), so the tapped day
        // always differs from today.
        int column = today.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY ? 0 : 6;
        AppHost.tap(main, week, (column + 0.5f) * week.getWidth() / 7, week.getHeight() / 2f);
        Calendar other = (Calendar) today.clone();
        // Shifts today to the tapped column: a Wednesday (4) with column 6 adds 3 days, reaching
        // Saturday.
        other.add(Calendar.DATE, column + 1 - today.get(Calendar.DAY_OF_WEEK));
        await(() -> String.format("%02d", other.get(Calendar.DATE)).equals(text(tab, R.id.calendar_day)));
        assertEquals(String.format("%02d", other.get(Calendar.DATE)), text(tab, R.id.calendar_day));
        // The month grid follows the strip's selection.
        assertEquals(other.get(Calendar.DATE), ((MonthCalendarView) tab.findViewById(R.id.month_pagers)).getCurrentPage().getDay());

        // An event added behind the screen shows only after an update with update set.
        addEvent("看电影", other.get(Calendar.YEAR), other.get(Calendar.MONTH), other.get(Calendar.DATE));
        // The await runs to its roughly 3 s limit, because an update without the refresh flag is
        // expected to leave the list empty.
        ContactPicker.getInstance().post(new UpdateCalendarEvent(false));
        await(() -> !instances(tab).isEmpty());
        assertTrue(instances(tab).isEmpty());
        ContactPicker.getInstance().post(new UpdateCalendarEvent(true));
        await(() -> !instances(tab).isEmpty());
        assertEquals("看电影", instances(tab).get(0).getTitle());
    }

    @Test
    public void anEarlyMorningEventIsListedAndDottedOnItsOwnLocalDay() {
        // 07:00 on 29 December in Shanghai is 23:00 on the 28th in UTC, so the event must be filed
        // by its local day.
        Calendar seven = Calendar.getInstance();
        seven.set(year, Calendar.DECEMBER, 29, 7, 0, 0);
        CalendarProvider.instance.insertEvent(app, "早会", "", seven.getTimeInMillis(), "", new ArrayList<>(), false, "");
        // getInstances takes a 1-based month, unlike addEvent.
        assertEquals("早会", CalendarProvider.instance.getInstances(app, year, 12, 29).get(0).getTitle());
        assertTrue(CalendarProvider.instance.getInstances(app, year, 12, 28).isEmpty());
        // Two days starting on the 28th: no event on the 28th, one on the 29th.
        assertArrayEquals(new boolean[]{false, true}, CalendarProvider.instance.getEventDays(app, year, 12, 28, 2));
    }

    /** MainActivity with the intent SplashActivity gives it. */
    static MainActivity main() {
        Calendar c = Calendar.getInstance();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("loadInterstitial", false)
                .putExtra("com.calendar.lunar.lunar_parcel", LunarJNI.getLunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE)));
        // setup runs the activity through create, start and resume before it is made visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        AppHost.idle(500);
        return main;
    }

    static <F extends Fragment> F fragment(MainActivity main, Class<F> cls) {
        // Returns the first matching fragment; the AssertionError names the class when there is
        // none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError(cls.getSimpleName());
    }

    /** Lets Rx work on Schedulers.io() finish and land on the main looper, until done or about 3 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // 150 rounds of 20 ms is about 3 s. It returns quietly on timeout, so callers assert
        // afterwards, and can even rely on the condition staying false.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            AppHost.idle(0);
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The footer of the calendar tab's day list that holds the view id. */
    static View footer(View tab, int id) {
        View list = tab.findViewById(R.id.instance_list);
        View view = list.findViewById(id);
        while (view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    private void addEvent(String title, int year, int month, int day) {
        // UTC noon is 20:00 the same day in Shanghai, so the event stays on the given date; month
        // is 0-based.
        Calendar noon = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        noon.set(year, month, day, 12, 0, 0);
        CalendarProvider.instance.insertEvent(app, title, "", noon.getTimeInMillis(), "", new ArrayList<>(), false, "");
    }

    private static List<CalendarInstance> instances(View tab) {
        List<CalendarInstance> data = ((BaseRecyclerAdapter<CalendarInstance>) ((RecyclerView) tab.findViewById(R.id.instance_list)).getAdapter()).getData();
        // Null data becomes an empty list, so callers can call size and isEmpty directly.
        return data == null ? new ArrayList<>() : data;
    }

    private static void pick(WheelView wheel, int index) {
        wheel.setCurrentItem(index);
        // onItemSelected passes the new index to the picker's listener, just as a finger's scroll
        // would.
        wheel.onItemSelected();
    }

    /** What a calendar page draws: its texts, "mark" for each holiday badge, "dot" for each event dot. */
    private static List<String> drawn(View page) {
        List<String> out = new ArrayList<>();
        // A canvas over a bitmap of the page's size. Only the three overridden calls are recorded
        // instead of painted; all other drawing goes through normally.
        page.draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                out.add(text);
            }

            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
                out.add("mark");
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                out.add("dot");
            }
        });
        return out;
    }

    /** A cell's lunar line: the first important festival's short name, else the term, else the month on 初一, else the day. */
    private static String label(Lunar lunar) {
        // For an entry "A:B C:D", the first entry's part before the colon gives "A".
        if (!lunar.getImportantFestival().isEmpty()) return lunar.getImportantFestival().split(" ")[0].split(":")[0];
        if (!lunar.getTerm().isEmpty()) return lunar.getTerm();
        // On the first day of a lunar month (初一), the cell shows the month name instead of the
        // day.
        return lunar.getChineseDay().equals("初一") ? lunar.getChineseMonth() : lunar.getChineseDay();
    }
}
