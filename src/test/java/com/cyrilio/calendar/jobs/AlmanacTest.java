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
import com.cyrilio.calendar.views.activity.LunarDetailLauncher;
import com.cyrilio.calendar.views.activity.MainActivity;
import com.cyrilio.calendar.views.activity.ModernChineseLunarActivity;
import com.cyrilio.calendar.views.activity.TimeLuckyAndFierceActivity;
import com.cyrilio.lunar.LunarJNI;
import com.cyrilio.lunar.model.Almanac;
import com.cyrilio.lunar.model.Cell;
import com.cyrilio.lunar.model.Hour;
import com.cyrilio.lunar.model.Lunar;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

import org.joda.time.DateTimeUtils;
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

/** J15–J17: the almanac tab, the modern-text screen on a section, the lucky-hours screen. */
@RunWith(RobolectricTestRunner.class)
public class AlmanacTest {

    /** MainActivity with the intent SplashActivity gives it, on the almanac tab. */
    static MainActivity mainOnAlmanac() throws Exception {
        AppHost.prepare();
        Calendar c = Calendar.getInstance();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("com.calendar.lunar.lunar_parcel", LunarJNI.getLunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
        intent.putExtra("loadInterstitial", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        ((TabLayout) main.findViewById(R.id.calendar_main_tabs)).getTabAt(1).select();
        settle();
        return main;
    }

    /** Lets the Rx work on io() finish and its results land on the main looper. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            AppHost.idle(0);
        }
    }

    static View tab(MainActivity main) {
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
            wheel.setCurrentItem(values[i] - Integer.parseInt(first.substring(0, first.length() - 1)));
            wheel.onItemSelected();
        }
    }

    /** The 时辰 index of the current Asia/Shanghai hour, as the screens compute it. */
    static int hourIndex() {
        SimpleDateFormat format = new SimpleDateFormat("HH");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return (Integer.parseInt(format.format(new Date())) + 1) / 2 % 12;
    }

    static String names(ArrayList<Cell> cells) {
        StringBuilder out = new StringBuilder();
        for (Cell cell : cells) out.append(cell.getName()).append(' ');
        return out.length() == 0 ? "无" : out.toString().trim();
    }

    @Test
    public void j15_almanacShowsTheDayFromLunarLibAndMoves() throws Exception {
        MainActivity main = mainOnAlmanac();
        View tab = tab(main);
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH), d = c.get(Calendar.DAY_OF_MONTH);
        Lunar lunar = LunarJNI.getLunar(y, m + 1, d);
        ArrayList<Almanac> almanac = LunarJNI.getAlmanacData(y, m + 1, d);
        assertEquals(y + "年" + (m + 1) + "月" + d + "日", text(tab, R.id.calendar_date));
        assertTrue(text(tab, R.id.lunar_ganzhi_week).startsWith(lunar.getYearGanZhi() + "年 " + lunar.getMonthGanZhi() + "月 "
                + lunar.getDayGanZhi() + "日 [属" + lunar.getAnimal() + "]"));
        assertTrue(text(tab, R.id.lunar_ganzhi_week).endsWith("第" + c.get(Calendar.WEEK_OF_YEAR) + "周"));
        assertEquals(lunar.getTerm(), text(tab, R.id.lunar_term));
        assertEquals(names(almanac.get(0).getData()), text(tab, R.id.can_dos_content));
        assertEquals(names(almanac.get(1).getData()), text(tab, R.id.not_dos_content));
        assertEquals(almanac.get(4).getName() + " " + almanac.get(4).getData().get(0).getName(), text(tab, R.id.wu_xing));
        String chongSha = almanac.get(2).getData().get(0).getName();
        assertEquals(almanac.get(2).getName() + " " + chongSha.substring(0, chongSha.indexOf('[')) + "  "
                + chongSha.substring(chongSha.indexOf(']') + 1), text(tab, R.id.chong_sha));
        assertEquals(almanac.get(3).getName() + "  " + almanac.get(3).getData().get(0).getName(), text(tab, R.id.zhi_shen));
        assertEquals(almanac.get(10).getName() + "\n" + almanac.get(10).getData().get(0).getName(), text(tab, R.id.peng_zu));
        String fetal = almanac.get(7).getData().get(0).getName();
        assertEquals(almanac.get(7).getName() + "\n" + fetal.substring(0, 4) + "\n" + fetal.substring(4, 6), text(tab, R.id.gods_fetal));
        assertTrue(text(tab, R.id.gods_lucky).startsWith(almanac.get(5).getName()));
        assertTrue(text(tab, R.id.gods_fierce).startsWith(almanac.get(6).getName()));
        assertEquals(almanac.get(8).getData().get(0).getName(), text(tab, R.id.jian_chu_content));
        assertEquals(almanac.get(9).getData().get(0).getName(), text(tab, R.id.xing_xiu_content));
        assertEquals(main.getString(R.string.lunar_init_guest_name), text(tab, R.id.daily_fortune_name));
        // the 12 时辰, the current one marked (at 23 and 0 o'clock the list is the next day's)
        BaseRecyclerAdapter<Hour> hours = (BaseRecyclerAdapter<Hour>) ((RecyclerView) tab.findViewById(R.id.time_list)).getAdapter();
        int index = hourIndex();
        Lunar hoursDay = index == 0 ? LunarJNI.getLunar(y, m + 1, d + 1) : lunar;
        assertEquals(12, hours.getItemCount());
        assertEquals(index, hours.getSelectedPosition());
        assertEquals(LunarJNI.getHours(hoursDay.getDayGanZhi()).get(5).getName(), hours.getData().get(5).getName());

        // next day: another date, saved for the other screens, no hour marked
        tab.findViewById(R.id.next_day).performClick();
        settle();
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(next.get(Calendar.YEAR) + "年" + (next.get(Calendar.MONTH) + 1) + "月" + next.get(Calendar.DAY_OF_MONTH) + "日", text(tab, R.id.calendar_date));
        SharedPreferences prefs = main.getSharedPreferences("com.dallaza.base.preferences", Context.MODE_PRIVATE);
        assertEquals(next.get(Calendar.DAY_OF_MONTH), prefs.getInt("com.calendar.lunar.chinese_lunar_day", -1));
        assertEquals(-1, hours.getSelectedPosition());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.move_to_today).getVisibility());
        // previous day twice: yesterday; today: back
        tab.findViewById(R.id.pre_day).performClick();
        settle();
        tab.findViewById(R.id.pre_day).performClick();
        settle();
        Calendar before = Calendar.getInstance();
        before.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(before.get(Calendar.YEAR) + "年" + (before.get(Calendar.MONTH) + 1) + "月" + before.get(Calendar.DAY_OF_MONTH) + "日", text(tab, R.id.calendar_date));
        tab.findViewById(R.id.move_to_today).performClick();
        settle();
        assertEquals(y + "年" + (m + 1) + "月" + d + "日", text(tab, R.id.calendar_date));
        assertEquals(index, hours.getSelectedPosition());
        // the date picker: 2024-02-10 is 正月初一
        tab.findViewById(R.id.calendar_date).performClick();
        pick(main, 2024, 2, 10);
        main.findViewById(R.id.lunar_picker_ok).performClick();
        settle();
        assertEquals("2024年2月10日", text(tab, R.id.calendar_date));
        // (Robolectric's ViewAnimator shadow keeps its own index, so the text lands in either child)
        TextSwitcher lunarDate = tab.findViewById(R.id.switcher);
        assertTrue((((TextView) lunarDate.getChildAt(0)).getText() + "|" + ((TextView) lunarDate.getChildAt(1)).getText()).contains("正月初一"));
        assertEquals(names(LunarJNI.getAlmanacData(2024, 2, 10).get(0).getData()), text(tab, R.id.can_dos_content));
    }

    @Test
    public void j16_almanacItemOpensModernTextOnThatSection() throws Exception {
        MainActivity main = mainOnAlmanac();
        View tab = tab(main);
        tab.findViewById(R.id.next_day).performClick();
        settle();
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 1);
        tab.findViewById(R.id.zhi_shen).performClick();
        Activity modern = AppHost.next(main);
        assertTrue(modern instanceof ModernChineseLunarActivity);
        assertEquals(next.get(Calendar.MONTH) + 1, modern.getIntent().getIntExtra("com.calendar.modern_month", 0));
        assertEquals(next.get(Calendar.DAY_OF_MONTH), modern.getIntent().getIntExtra("com.calendar.modern_day", 0));
        Almanac zhiShen = LunarJNI.getAlmanacData(next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1, next.get(Calendar.DAY_OF_MONTH)).get(3);
        RecyclerView list = modern.findViewById(R.id.modern_text_list);
        assertEquals(zhiShen.getName(), text(list.getChildAt(0), R.id.modern_group_name));
        assertEquals(zhiShen.getData().get(0).getName() + "：", text(list.getChildAt(1), R.id.modern_child_name));
        assertEquals(zhiShen.getData().get(0).getFeature(), text(list.getChildAt(1), R.id.modern_child_feature));
        RecyclerView indicator = modern.findViewById(R.id.modern_text_indicator);
        assertEquals(3, ((BaseRecyclerAdapter) indicator.getAdapter()).getSelectedPosition());
    }

    @Test
    public void j17_hourOpensLuckyHoursOfTheShownDay() throws Exception {
        MainActivity main = mainOnAlmanac();
        View tab = tab(main);
        tab.findViewById(R.id.pre_day).performClick();
        settle();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        int y = day.get(Calendar.YEAR), m = day.get(Calendar.MONTH) + 1, d = day.get(Calendar.DAY_OF_MONTH);
        DateTimeUtils.setCurrentMillisFixed(new org.joda.time.DateTime(y, m, d, 12, 0).getMillis());
        try {
            ((RecyclerView) tab.findViewById(R.id.time_list)).getChildAt(4).performClick();
            Activity lucky = AppHost.next(main);
            assertTrue(lucky instanceof TimeLuckyAndFierceActivity);
            RecyclerView list = lucky.findViewById(R.id.time_list);
            BaseRecyclerAdapter<Hour> adapter = (BaseRecyclerAdapter<Hour>) list.getAdapter();
            ArrayList<Hour> expected = LunarJNI.getHours(LunarJNI.getLunar(y, m, d).getDayGanZhi());
            assertEquals(12, adapter.getItemCount());
            assertEquals(hourIndex(), adapter.getSelectedPosition());
            AppHost.idle(0);
            View row = list.findViewHolderForAdapterPosition(hourIndex()).itemView;
            Hour hour = expected.get(hourIndex());
            assertEquals(hour.getName() + "时", text(row, R.id.comp_chinese_time_name));
            assertEquals(hour.getNature(), text(row, R.id.is_lucky_time));
            assertEquals(hour.getChongSha(), text(row, R.id.time_against));
            assertTrue(text(row, R.id.zhi_sh_content).startsWith(hour.getGods().get(0).getName().trim() + "："));

            // from a day's detail page (J19's LunarDetailActivity), its hours open the same screen for that day
            new LunarDetailLauncher(null).startLunarDetail(main, 2024, 2, 10);
            Activity detail = AppHost.next(main);
            ((RecyclerView) detail.findViewById(R.id.time_list)).getChildAt(0).performClick();
            lucky = AppHost.next(detail);
            adapter = (BaseRecyclerAdapter<Hour>) ((RecyclerView) lucky.findViewById(R.id.time_list)).getAdapter();
            assertEquals(LunarJNI.getHours(LunarJNI.getLunar(2024, 2, 10).getDayGanZhi()).get(3).getName(), adapter.getData().get(3).getName());
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    @Test
    public void luckyHoursFrom23OClockAreTheNextDays() throws Exception {
        AppHost.prepare();
        DateTimeUtils.setCurrentMillisFixed(new org.joda.time.DateTime(2024, 2, 9, 23, 30).getMillis());
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeLuckyAndFierceActivity.class);
            intent.putExtra("com.calendar.time_year", 2024);
            intent.putExtra("com.calendar.time_month", 2);
            intent.putExtra("com.calendar.time_day", 9);
            Activity lucky = Robolectric.buildActivity(TimeLuckyAndFierceActivity.class, intent).setup().get();
            BaseRecyclerAdapter<Hour> adapter = (BaseRecyclerAdapter<Hour>) ((RecyclerView) lucky.findViewById(R.id.time_list)).getAdapter();
            // 2024-02-10 is a 甲 day: its 子 hour is 甲子 (2024-02-09, a 癸 day, has 壬子)
            assertEquals(LunarJNI.getHours(LunarJNI.getLunar(2024, 2, 10).getDayGanZhi()).get(0).getName(), adapter.getData().get(0).getName());
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
    }
}
