/*
 * On each tick, selects the entry in ChineseLunarFragment's hour list for the current two-hour
 * lunar period. It uses Asia/Shanghai time and the lunar date stored in CalendarPreferences. When
 * the list holds fewer than 12 items, it logs an error. While the fragment's span count is above
 * zero, it also posts ChineseLunarTickRetryRunnable after one second; that runnable refreshes the
 * data and decrements the count.
 */
package com.cyrilio.calendar.views.fragment;

import com.cyrilio.calendar.util.CalendarPreferences;
import com.cyrilio.calendar.util.CalendarUtils;
import com.cyrilio.lunar.LunarJNI;
import com.cyrilio.lunar.model.Lunar;
import com.dallaza.base.android.kotlin.util.AppLogger;

import java.util.TimeZone;

final class ChineseLunarTickerSubscriber implements io.reactivex.functions.Consumer<Long> {
    final ChineseLunarFragment fragment;

    ChineseLunarTickerSubscriber(ChineseLunarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Long tick) {
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Shanghai");
        // The hour is parsed from HH text in the fixed zone, so it is 0 to 23 whatever the device
        // time zone is.
        int hour = Integer.parseInt(
                CalendarUtils.formatDate(CalendarUtils.INSTANCE, "HH", null, timeZone, 2, null));
        int[] lunarDate = CalendarPreferences.INSTANCE.getLunarDate(fragment.getActivity());

        if (ChineseLunarFragment.getHourAdapter(fragment).getItemCount() >= 12) {
            int position;
            // When the stored lunar date is not the day the fragment shows, -1 is passed as the
            // position. This check comes first, so even at hour 23 no next-day hours are loaded in
            // that case.
            if (lunarDate[0] != ChineseLunarFragment.getCurrentYear(fragment)
                    || lunarDate[1] != ChineseLunarFragment.getCurrentMonth(fragment)
                    || lunarDate[2] != ChineseLunarFragment.getCurrentDay(fragment)) {
                position = -1;
            } else if (hour == 23 || hour <= 0) {
                // 23 点及 0 点选中第一项，并加载下一天的数据
                ChineseLunarFragment.getHourAdapter(fragment).setSelectedPosition(0);
                // The stored date is read again and passed to getLunar with month and day each
                // raised by one. Its getDayGanZhi value then picks the hour list.
                int[] nextLunarDate = CalendarPreferences.INSTANCE.getLunarDate(fragment.getActivity());
                Lunar nextLunar = LunarJNI.getLunar(
                        nextLunarDate[0],
                        nextLunarDate[1] + 1,
                        nextLunarDate[2] + 1
                );
                // The next day's hours replace the list after item 0 is selected. The return skips
                // the general selection step below.
                ChineseLunarFragment.getHourAdapter(fragment).setData(LunarJNI.getHours(nextLunar.getDayGanZhi()));
                return;
            } else if (hour >= 1 && hour <= 2) {
                position = 1;
            } else if (hour >= 3 && hour <= 4) {
                position = 2;
            } else if (hour >= 5 && hour <= 6) {
                position = 3;
            } else if (hour >= 7 && hour <= 8) {
                position = 4;
            } else if (hour >= 9 && hour <= 10) {
                position = 5;
            } else if (hour >= 11 && hour <= 12) {
                position = 6;
            } else if (hour >= 13 && hour <= 14) {
                position = 7;
            } else if (hour >= 15 && hour <= 16) {
                position = 8;
            } else if (hour >= 17 && hour <= 18) {
                position = 9;
            } else if (hour >= 19 && hour <= 20) {
                position = 10;
            } else if (hour >= 21 && hour <= 22) {
                position = 11;
            } else {
                return;
            }
            ChineseLunarFragment.getHourAdapter(fragment).setSelectedPosition(position);
        } else {
            if (ChineseLunarFragment.getSpanCount(fragment) > 0) {
                ChineseLunarFragment.getHandler().postDelayed(new ChineseLunarTickRetryRunnable(this), 1000L);
            }
            AppLogger.log("TimeCountErrorOccur");
        }
    }

}
