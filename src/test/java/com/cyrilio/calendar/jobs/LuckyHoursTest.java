/*
 * Checks TimeLuckyAndFierceActivity, which lists a day's twelve hours, against LunarJNI's own
 * data. It reaches the screen from the almanac tab after stepping back a day, from the detail page
 * LunarDetailLauncher opens, and directly at 23:30. Joda's clock is fixed around each check and
 * restored in finally, so later tests see system time again.
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.views.activity.LunarDetailLauncher;
import com.cyrilio.calendar.views.activity.MainActivity;
import com.cyrilio.calendar.views.activity.TimeLuckyAndFierceActivity;
import com.cyrilio.lunar.LunarJNI;
import com.cyrilio.lunar.model.Hour;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

import org.joda.time.DateTimeUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;

/** A day's 12 hours with 吉/凶, 冲煞 and gods, opened from the almanac's hours and a day's detail page. */
@RunWith(RobolectricTestRunner.class)
public class LuckyHoursTest {

    @Test
    public void hourOpensLuckyHoursOfTheShownDay() throws Exception {
        MainActivity main = AlmanacTest.mainOnAlmanac();
        View tab = AlmanacTest.tab(main);
        // Steps the almanac back one day, so the hours compared below are yesterday's.
        tab.findViewById(R.id.pre_day).performClick();
        AlmanacTest.settle();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        int y = day.get(Calendar.YEAR), m = day.get(Calendar.MONTH) + 1, d = day.get(Calendar.DAY_OF_MONTH);
        // Fixes Joda time to noon of that day before the hours screen opens.
        DateTimeUtils.setCurrentMillisFixed(new org.joda.time.DateTime(y, m, d, 12, 0).getMillis());
        try {
            ((RecyclerView) tab.findViewById(R.id.time_list)).getChildAt(4).performClick();
            Activity lucky = AppHost.next(main);
            assertTrue(lucky instanceof TimeLuckyAndFierceActivity);
            RecyclerView list = lucky.findViewById(R.id.time_list);
            BaseRecyclerAdapter<Hour> adapter = (BaseRecyclerAdapter<Hour>) list.getAdapter();
            // The reference list comes from that day's gan-zhi, the same input the screen's rows
            // are checked against.
            ArrayList<Hour> expected = LunarJNI.getHours(LunarJNI.getLunar(y, m, d).getDayGanZhi());
            assertEquals(12, adapter.getItemCount());
            assertEquals(AlmanacTest.hourIndex(), adapter.getSelectedPosition());
            // Runs the pending layout so findViewHolderForAdapterPosition can find the selected
            // row's holder.
            AppHost.idle(0);
            View row = list.findViewHolderForAdapterPosition(AlmanacTest.hourIndex()).itemView;
            Hour hour = expected.get(AlmanacTest.hourIndex());
            assertEquals(hour.getName() + "时", AlmanacTest.text(row, R.id.comp_chinese_time_name));
            assertEquals(hour.getNature(), AlmanacTest.text(row, R.id.is_lucky_time));
            assertEquals(hour.getChongSha(), AlmanacTest.text(row, R.id.time_against));
            // Only the first god is checked: the row's text must start with its trimmed name and a
            // full-width colon.
            assertTrue(AlmanacTest.text(row, R.id.zhi_sh_content).startsWith(hour.getGods().get(0).getName().trim() + "："));

            // from a day's detail page (LunarDetailActivity, from 吉日查询), its hours open the same screen for that day
            new LunarDetailLauncher(null).startLunarDetail(main, 2024, 2, 10);
            Activity detail = AppHost.next(main);
            ((RecyclerView) detail.findViewById(R.id.time_list)).getChildAt(0).performClick();
            lucky = AppHost.next(detail);
            adapter = (BaseRecyclerAdapter<Hour>) ((RecyclerView) lucky.findViewById(R.id.time_list)).getAdapter();
            // Index 3 must match the hours of that same day, which shows the screen took the
            // launched date rather than today.
            assertEquals(LunarJNI.getHours(LunarJNI.getLunar(2024, 2, 10).getDayGanZhi()).get(3).getName(), adapter.getData().get(3).getName());
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    @Test
    public void luckyHoursFrom23OClockAreTheNextDays() throws Exception {
        AppHost.prepare();
        // 23:30 on 9 February 2024; the intent's extras name 9 February as well.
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
