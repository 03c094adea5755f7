/*
 * Tests the almanac tab of MainActivity and the modern-text screen opened from one of its rows,
 * comparing each text on screen with what LunarJNI returns for the same day. mainOnAlmanac builds
 * MainActivity with the extras the splash passes and selects tab 1, and settle pumps the main
 * looper while background work finishes. The other helpers find the tab, read texts, set the
 * picker wheels and format dates, so each assertion is one view against the library.
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.views.activity.MainActivity;
import com.cyrilio.calendar.views.activity.ModernChineseLunarActivity;
import com.cyrilio.lunar.LunarJNI;
import com.cyrilio.lunar.model.Almanac;
import com.cyrilio.lunar.model.Cell;
import com.cyrilio.lunar.model.Hour;
import com.cyrilio.lunar.model.Lunar;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** The almanac tab and the modern-text screen on one of its sections. */
@RunWith(RobolectricTestRunner.class)
public class AlmanacTest {

    /** MainActivity with the intent SplashActivity gives it, on the almanac tab. */
    static MainActivity mainOnAlmanac() throws Exception {
        // Must run before the activity is built, so the providers, the permissions and the base
        // URL are in place.
        AppHost.prepare();
        Calendar c = Calendar.getInstance();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Today's lunar date goes in as a parcel extra; the month gets + 1 because Calendar counts
        // months from 0.
        intent.putExtra("com.calendar.lunar.lunar_parcel", LunarJNI.getLunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
        intent.putExtra("loadInterstitial", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        ((TabLayout) main.findViewById(R.id.calendar_main_tabs)).getTabAt(1).select();
        // Selecting the tab can start loading, so the helper settles before it returns.
        settle();
        return main;
    }

    /** Lets the Rx work on io() finish and its results land on the main looper. */
    static void settle() throws InterruptedException {
        // Twenty-five 20 ms sleeps give background threads about half a second, and each idle(0)
        // runs what they posted to the main looper so far; work that takes longer is not awaited.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            AppHost.idle(0);
        }
    }

    static View tab(MainActivity main) {
        // Relies on the almanac fragment being second in the fragment manager's list, after the
        // calendar tab's fragment at index 0.
        return main.getSupportFragmentManager().getFragments().get(1).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Sets a date on the shown picker's wheels (hour 0) the way a user scrolls them. */
    static void pick(Activity activity, int year, int month, int day) {
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour};
        int[] values = {year, month, day, 0};
        for (int i = 0; i < 4; i++) {
            WheelView wheel = activity.findViewById(ids[i]);
            String first = wheel.getAdapter().getItem(0).toString();
            // The first item's text without its last character is the wheel's lowest value, so the
            // item index is the target minus that base; a year wheel starting at 1901 would put
            // 2024 at index 123.
            wheel.setCurrentItem(values[i] - Integer.parseInt(first.substring(0, first.length() - 1)));
            // Runs the wheel's selection callback, as a finished scroll would, before the next
            // wheel is set.
            wheel.onItemSelected();
        }
    }

    /** The 时辰 index of the current Asia/Shanghai hour, as the screens compute it. */
    static int hourIndex() {
        SimpleDateFormat format = new SimpleDateFormat("HH");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        // Hours pair into 12 时辰, with 23 and 0 o'clock in the first: (23 + 1) / 2 % 12 = 0, (0 +
        // 1) / 2 = 0, 13 gives 7 and 22 gives 11.
        return (Integer.parseInt(format.format(new Date())) + 1) / 2 % 12;
    }

    /** The first name of a list the almanac may leave empty, such as the day's fierce gods. */
    static String first(ArrayList<Cell> cells) {
        // Gives "" rather than failing on an empty list.
        return cells.isEmpty() ? "" : cells.get(0).getName();
    }

    static String names(ArrayList<Cell> cells) {
        StringBuilder out = new StringBuilder();
        for (Cell cell : cells) out.append(cell.getName()).append(' ');
        // Joins the names with spaces; an empty list reads "无", as the screen shows it.
        return out.length() == 0 ? "无" : out.toString().trim();
    }

    /** "2026年12月16日" for today plus the given days. */
    static String ymd(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // The month is 1-based and neither field is zero-padded, so 10 February 2024 reads
        // "2024年2月10日".
        return c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日";
    }

    @Test
    public void almanacShowsTheDayFromLunarLibAndMoves() throws Exception {
        MainActivity main = mainOnAlmanac();
        View tab = tab(main);
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH) + 1, d = c.get(Calendar.DAY_OF_MONTH);
        Lunar lunar = LunarJNI.getLunar(y, m, d);
        ArrayList<Almanac> a = LunarJNI.getAlmanacData(y, m, d);
        String[] cell = new String[11];
        // Only these sections are read, each by its first entry; the assertions below use 2 as 冲煞,
        // 3 as 值神, 4 as 五行, 7 as 胎神, 8 as 建除, 9 as 星宿 and 10 as 彭祖百忌.
        for (int i : new int[]{2, 3, 4, 7, 8, 9, 10}) cell[i] = a.get(i).getData().get(0).getName();
        assertEquals(ymd(0), text(tab, R.id.calendar_date));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so minus 1 indexes the weekday character; the
        // week number is Calendar's WEEK_OF_YEAR in the default locale.
        assertEquals(lunar.getYearGanZhi() + "年 " + lunar.getMonthGanZhi() + "月 " + lunar.getDayGanZhi() + "日 [属" + lunar.getAnimal() + "]  周"
                + "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1) + " 第" + c.get(Calendar.WEEK_OF_YEAR) + "周", text(tab, R.id.lunar_ganzhi_week));
        assertEquals(lunar.getTerm(), text(tab, R.id.lunar_term));
        assertEquals(names(a.get(0).getData()), text(tab, R.id.can_dos_content));
        assertEquals(names(a.get(1).getData()), text(tab, R.id.not_dos_content));
        assertEquals("五行 " + cell[4], text(tab, R.id.wu_xing));
        // Everything from the first "[" to the last "]" is replaced by two spaces before the text
        // is compared.
        assertEquals("冲煞 " + cell[2].replaceAll("\\[.*]", "  "), text(tab, R.id.chong_sha));
        assertEquals("值神  " + cell[3], text(tab, R.id.zhi_shen));
        assertEquals("彭祖百忌\n" + cell[10], text(tab, R.id.peng_zu));
        // The 胎神 text is split into its first four characters and the next two, each on its own
        // line.
        assertEquals("胎神\n" + cell[7].substring(0, 4) + "\n" + cell[7].substring(4, 6), text(tab, R.id.gods_fetal));
        assertTrue(text(tab, R.id.gods_lucky).startsWith("吉神宜趋\n" + first(a.get(5).getData())));
        assertTrue(text(tab, R.id.gods_fierce).startsWith("凶神宜忌\n" + first(a.get(6).getData())));
        assertEquals(cell[8], text(tab, R.id.jian_chu_content));
        assertEquals(cell[9], text(tab, R.id.xing_xiu_content));
        assertEquals(main.getString(R.string.lunar_init_guest_name), text(tab, R.id.daily_fortune_name));
        // the 12 时辰, the current one marked (at 23 and 0 o'clock the list is the next day's)
        BaseRecyclerAdapter<Hour> hours = (BaseRecyclerAdapter<Hour>) ((RecyclerView) tab.findViewById(R.id.time_list)).getAdapter();
        int index = hourIndex();
        // When the index is 0 the list comes from the next day's day 干支, so the expected hours use
        // d + 1.
        Lunar hoursDay = index == 0 ? LunarJNI.getLunar(y, m, d + 1) : lunar;
        assertEquals(12, hours.getItemCount());
        assertEquals(index, hours.getSelectedPosition());
        // Item 5 serves as a sample of the twelve.
        assertEquals(LunarJNI.getHours(hoursDay.getDayGanZhi()).get(5).getName(), hours.getData().get(5).getName());

        // next day: saved for the other screens, no hour marked; previous day twice; today
        tab.findViewById(R.id.next_day).performClick();
        settle();
        assertEquals(ymd(1), text(tab, R.id.calendar_date));
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 1);
        SharedPreferences prefs = main.getSharedPreferences("com.dallaza.base.preferences", Context.MODE_PRIVATE);
        // The next-day click stores the shown day in the app's shared preferences file under this
        // key.
        assertEquals(next.get(Calendar.DAY_OF_MONTH), prefs.getInt("com.calendar.lunar.chinese_lunar_day", -1));
        // -1 means that no hour is marked, because the shown day is not today.
        assertEquals(-1, hours.getSelectedPosition());
        tab.findViewById(R.id.pre_day).performClick();
        settle();
        // Two steps back from tomorrow land on yesterday.
        tab.findViewById(R.id.pre_day).performClick();
        settle();
        assertEquals(ymd(-1), text(tab, R.id.calendar_date));
        tab.findViewById(R.id.move_to_today).performClick();
        settle();
        assertEquals(ymd(0), text(tab, R.id.calendar_date));
        // Back on today, the current hour is marked again.
        assertEquals(index, hours.getSelectedPosition());
        // the date picker: 2024-02-10 is 正月初一
        tab.findViewById(R.id.calendar_date).performClick();
        pick(main, 2024, 2, 10);
        // The picker's OK button is found through the activity's window, not inside the tab's
        // view.
        main.findViewById(R.id.lunar_picker_ok).performClick();
        settle();
        assertEquals("2024年2月10日", text(tab, R.id.calendar_date));
        // (Robolectric's ViewAnimator shadow keeps its own index, so the text lands in either child)
        TextSwitcher lunarDate = tab.findViewById(R.id.switcher);
        // Both children's texts are joined, so the check passes whichever child holds the new
        // text.
        assertTrue((((TextView) lunarDate.getChildAt(0)).getText() + "|" + ((TextView) lunarDate.getChildAt(1)).getText()).contains("正月初一"));
        assertEquals(names(LunarJNI.getAlmanacData(2024, 2, 10).get(0).getData()), text(tab, R.id.can_dos_content));
        // tab 1's lunar footer brings tab 1's chosen day (today) here
        View calendarTab = main.getSupportFragmentManager().getFragments().get(0).getView();
        View footer = calendarTab.findViewById(R.id.calendar_day);
        while (footer.getParent() != calendarTab.findViewById(R.id.instance_list)) footer = (View) footer.getParent();
        footer.performClick();
        settle();
        // The calendar tab still has today chosen, so its footer takes the almanac from 2024-02-10
        // back to today.
        assertEquals(ymd(0), text(tab, R.id.calendar_date));
    }

    @Test
    public void almanacItemOpensModernTextOnThatSection() throws Exception {
        MainActivity main = mainOnAlmanac();
        View tab = tab(main);
        // Moves to tomorrow first, so the extras checked below must carry the shown day and not
        // today.
        tab.findViewById(R.id.next_day).performClick();
        settle();
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 1);
        int y = next.get(Calendar.YEAR), m = next.get(Calendar.MONTH) + 1, d = next.get(Calendar.DAY_OF_MONTH);
        tab.findViewById(R.id.zhi_shen).performClick();
        Activity modern = AppHost.next(main);
        assertTrue(modern instanceof ModernChineseLunarActivity);
        Intent intent = modern.getIntent();
        // Packs year, month and day into one yyyymmdd number so that one assertion covers all
        // three extras; 2024, 2, 10 gives 20240210.
        assertEquals(y * 10000 + m * 100 + d, intent.getIntExtra("com.calendar.modern_year", 0) * 10000
                + intent.getIntExtra("com.calendar.modern_month", 0) * 100 + intent.getIntExtra("com.calendar.modern_day", 0));
        // Section 3 is the one the zhi_shen row shows.
        Almanac zhiShen = LunarJNI.getAlmanacData(y, m, d).get(3);
        RecyclerView list = modern.findViewById(R.id.modern_text_list);
        // Row 0 is the section's header and row 1 its first entry, whose name ends in a full-width
        // colon.
        assertEquals(zhiShen.getName(), text(list.getChildAt(0), R.id.modern_group_name));
        assertEquals(zhiShen.getData().get(0).getName() + "：", text(list.getChildAt(1), R.id.modern_child_name));
        assertEquals(zhiShen.getData().get(0).getFeature(), text(list.getChildAt(1), R.id.modern_child_feature));
        RecyclerView indicator = modern.findViewById(R.id.modern_text_indicator);
        // The indicator must mark index 3, the section that was clicked.
        assertEquals(3, ((BaseRecyclerAdapter) indicator.getAdapter()).getSelectedPosition());
    }
}
