/*
 * Tests the 吉日 query flow: the almanac tab's inquiry button opens the category tabs, a category
 * item opens its result list for a date range, and a result opens that day's almanac page. Helpers
 * read the stored range back from shared preferences and rerun LunarJNI.queryYiJiData over it, so
 * each list on screen is compared with the library's answer for the same item and range. The date
 * checks cover how the detail screen corrects an end before the start and a range longer than two
 * years.
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;

import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.views.activity.AuspiciousInquiriesActivity;
import com.cyrilio.calendar.views.activity.InquiryDetailActivity;
import com.cyrilio.calendar.views.activity.LunarDetailActivity;
import com.cyrilio.calendar.views.activity.MainActivity;
import com.cyrilio.calendar.views.widgets.calendar.DateUtil;
import com.cyrilio.lunar.LunarJNI;
import com.cyrilio.lunar.model.Solar;
import com.cyrilio.lunar.model.YiJiCategory;
import com.cyrilio.lunar.model.YiJiQueryData;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

/** 吉日查询 from the almanac tab, an item's days in a date range, a day's detail page. */
@RunWith(RobolectricTestRunner.class)
public class AuspiciousDaysTest {

    /** The inquiry screen of the first item of the 宜 (state 0) or 忌 (state 1) tab. */
    static Activity inquiry(int state) throws Exception {
        MainActivity main = AlmanacTest.mainOnAlmanac();
        AlmanacTest.tab(main).findViewById(R.id.lucky_day_inquiry).performClick();
        AuspiciousInquiriesActivity tabs = (AuspiciousInquiriesActivity) AppHost.next(main);
        // Only the 忌 tab needs a click; state 0 stays on the tab that is shown at launch.
        if (state == 1) tabs.findViewById(R.id.not_dos_tab).performClick();
        AppHost.idle(100);
        View list = (state == 0 ? AuspiciousInquiriesActivity.getCanDoFragment(tabs) : AuspiciousInquiriesActivity.getNotDoFragment(tabs)).getView();
        // Takes the first row's category grid and clicks its first cell, which is the item the
        // tests read as getYiJiCategories().get(0).getData().get(0).
        RecyclerView cells = ((RecyclerView) list.findViewById(R.id.inquiry_list)).getChildAt(0).findViewById(R.id.inquiry_categories);
        cells.getChildAt(0).performClick();
        Activity detail = AppHost.next(tabs);
        assertTrue(detail instanceof InquiryDetailActivity);
        // Gives the result query time to finish, then idles again so its posted updates reach the
        // list.
        AlmanacTest.settle();
        AppHost.idle(100);
        return detail;
    }

    static int[] pref(Activity a, String key) {
        SharedPreferences prefs = a.getSharedPreferences("com.dallaza.base.preferences", Context.MODE_PRIVATE);
        // Months are stored 0-based like Calendar's, so + 1 gives the 1-based month that LunarJNI
        // and the assertions use; keys that are missing read as year 0, month 1, day 0.
        return new int[]{prefs.getInt(key + "_year", 0), prefs.getInt(key + "_month", 0) + 1, prefs.getInt(key + "_day", 0)};
    }

    static ArrayList<YiJiQueryData> query(Activity detail, String item, boolean yi) {
        int[] s = pref(detail, "com.calendar.inquiry_start"), e = pref(detail, "com.calendar.inquiry_end");
        // The query starts on the stored start and runs for the number of days DateUtil counts
        // between the start and the end.
        return LunarJNI.queryYiJiData(item, s[0], s[1], s[2],
                DateUtil.INSTANCE.getDaysBetween(new Solar(s[0], s[1], s[2]), new Solar(e[0], e[1], e[2])), yi);
    }

    static BaseRecyclerAdapter<YiJiQueryData> results(Activity detail) {
        return (BaseRecyclerAdapter<YiJiQueryData>) ((RecyclerView) detail.findViewById(R.id.inquiry_result_list)).getAdapter();
    }

    @Test
    public void itemListsItsDaysAndADayOpensItsAlmanac() throws Exception {
        Activity detail = inquiry(0);
        YiJiCategory first = LunarJNI.getYiJiCategories().get(0);
        String item = first.getData().get(0).getName();
        Calendar c = Calendar.getInstance();
        // The default range starts today and ends three months later; only the start's day and the
        // end's month are checked.
        assertEquals(c.get(Calendar.DAY_OF_MONTH), pref(detail, "com.calendar.inquiry_start")[2]);
        c.add(Calendar.MONTH, 3);
        assertEquals(c.get(Calendar.MONTH) + 1, pref(detail, "com.calendar.inquiry_end")[1]);
        ArrayList<YiJiQueryData> all = query(detail, item, true);
        assertTrue(all.size() > 0);
        assertEquals("宜" + item, AlmanacTest.text(detail.getWindow().getDecorView(), R.id.inquiry_detail_title));
        // Lists are compared by their toString, so two lists match only if every entry prints the
        // same.
        assertEquals(all.toString(), results(detail).getData().toString());
        View list = detail.findViewById(R.id.inquiry_result_list);
        assertEquals("近期宜" + item + "的日子共有" + all.size() + "天", AlmanacTest.text(list, R.id.inquiry_days));
        assertEquals(item + "：" + first.getData().get(0).getFeature(), AlmanacTest.text(list, R.id.inquiry_feature));
        // weekends only
        ((Switch) detail.findViewById(R.id.switch_weekend_only)).setChecked(true);
        AlmanacTest.settle();
        assertEquals(DateUtil.INSTANCE.filterWeekendQueries(all).toString(), results(detail).getData().toString());
        // a day opens its almanac page, whose 宜 holds the item
        Solar day = results(detail).getData().get(0).getSolar();
        ((RecyclerView) list).getChildAt(1).performClick();
        Activity page = AppHost.next(detail);
        assertTrue(page instanceof LunarDetailActivity);
        View root = page.getWindow().getDecorView();
        // The page title uses the Solar fields as they are, without zero padding.
        assertEquals(day.getYear() + "年" + day.getMonth() + "月" + day.getDay() + "日", AlmanacTest.text(root, R.id.chinese_lunar_title));
        assertTrue(AlmanacTest.text(root, R.id.can_dos_content).contains(item));
    }

    @Test
    public void categoriesShowNineCellsUntilMore() throws Exception {
        MainActivity main = AlmanacTest.mainOnAlmanac();
        AlmanacTest.tab(main).findViewById(R.id.lucky_day_inquiry).performClick();
        AuspiciousInquiriesActivity tabs = (AuspiciousInquiriesActivity) AppHost.next(main);
        AppHost.idle(100);
        View row = ((RecyclerView) AuspiciousInquiriesActivity.getCanDoFragment(tabs).getView().findViewById(R.id.inquiry_list)).getChildAt(0);
        RecyclerView cells = row.findViewById(R.id.inquiry_categories);
        int all = LunarJNI.getYiJiCategories().get(0).getData().size();
        assertTrue(all > 9);
        // Collapsed, the grid shows 9 cells; more_action switches between all items, labelled
        // "收起", and 9 items, labelled "展开".
        assertEquals(9, cells.getAdapter().getItemCount());
        row.findViewById(R.id.more_action).performClick();
        assertEquals(all, cells.getAdapter().getItemCount());
        assertEquals("收起", AlmanacTest.text(row, R.id.more_action));
        row.findViewById(R.id.more_action).performClick();
        assertEquals(9, cells.getAdapter().getItemCount());
        assertEquals("展开", AlmanacTest.text(row, R.id.more_action));
    }

    @Test
    public void avoidTabAndTheDateRangeChecks() throws Exception {
        Activity detail = inquiry(1);
        String item = LunarJNI.getYiJiCategories().get(0).getData().get(0).getName();
        assertEquals("忌" + item, AlmanacTest.text(detail.getWindow().getDecorView(), R.id.inquiry_detail_title));
        assertEquals(query(detail, item, false).toString(), results(detail).getData().toString());
        // an end before the start becomes the day after the start
        Calendar c = Calendar.getInstance();
        // Five days ago lies before the default start, which is today.
        c.add(Calendar.DAY_OF_MONTH, -5);
        detail.findViewById(R.id.inquiry_end_part).performClick();
        AlmanacTest.pick(detail, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        detail.findViewById(R.id.ensure_pick).performClick();
        assertEquals("查询结束日期不能小于起始日期", ShadowToast.getTextOfLatestToast());
        // -5 + 6 = +1, so the expected end is tomorrow, the day after the start.
        c.add(Calendar.DAY_OF_MONTH, 6);
        assertEquals(c.get(Calendar.DAY_OF_MONTH), pref(detail, "com.calendar.inquiry_end")[2]);
        // an end over two years after the start is pulled back to two years
        c.add(Calendar.YEAR, 3);
        detail.findViewById(R.id.inquiry_end_part).performClick();
        AlmanacTest.pick(detail, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        detail.findViewById(R.id.ensure_pick).performClick();
        assertEquals("查询年限不能超过2年", ShadowToast.getTextOfLatestToast());
        Calendar twoYears = Calendar.getInstance();
        twoYears.add(Calendar.YEAR, 2);
        // The end is pulled back to the start plus two years; the year and the day are checked.
        assertEquals(twoYears.get(Calendar.YEAR), pref(detail, "com.calendar.inquiry_end")[0]);
        assertEquals(twoYears.get(Calendar.DAY_OF_MONTH), pref(detail, "com.calendar.inquiry_end")[2]);
        // a start after the end moves the end to the day after it; the list follows the new range
        detail.findViewById(R.id.inquiry_start_part).performClick();
        // January 10 of the year after the pulled-back end lies after the end, so the end moves to
        // the day after the new start.
        AlmanacTest.pick(detail, twoYears.get(Calendar.YEAR) + 1, 1, 10);
        detail.findViewById(R.id.ensure_pick).performClick();
        assertEquals("查询结束日期不能小于起始日期", ShadowToast.getTextOfLatestToast());
        // The picked start is the 10th, so the new end falls on the 11th.
        assertEquals(11, pref(detail, "com.calendar.inquiry_end")[2]);
        AlmanacTest.settle();
        // The list is queried again over the new range read back from preferences.
        assertEquals(query(detail, item, false).toString(), results(detail).getData().toString());
    }
}
