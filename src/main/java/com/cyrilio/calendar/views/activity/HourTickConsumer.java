/*
 * On each tick of a Long stream, marks the two-hour period that holds the Asia/Shanghai hour in
 * LunarDetailActivity's time adapter. It reads the hour and the calendar date in that zone, and
 * acts only when the adapter holds at least 12 periods and the activity shows that same date. The
 * hour maps to an adapter position from 0 to 11. At hours 23 and 0 it selects position 0 and
 * appends the following day's periods, computed through LunarJNI. A full adapter showing any other
 * date is logged as an error instead.
 */
package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.util.CalendarUtils;
import com.cyrilio.lunar.LunarJNI;
import com.cyrilio.lunar.model.Lunar;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;
import com.dallaza.base.android.kotlin.util.AppLogger;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import java.util.Calendar;
import java.util.TimeZone;

final class HourTickConsumer<T> implements Consumer<Long> {
    final LunarDetailActivity activity;

    HourTickConsumer(LunarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Long it) {
        CalendarUtils calendarUtils = CalendarUtils.INSTANCE;
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Shanghai");
        Intrinsics.checkExpressionValueIsNotNull(timeZone, "TimeZone.getTimeZone(\"Asia/Shanghai\")");
        // The "HH" text parsed to an int ranges from 0 to 23; each odd hour opens a period, so 13
        // and 14 both land on position 7.
        int hour = Integer.parseInt(CalendarUtils.formatDate(calendarUtils, "HH", null, timeZone, 2, null));
        Calendar calendar = Calendar.getInstance(timeZone);
        // MONTH is zero-based, which is why one is subtracted from the activity's month below.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // With fewer than 12 items the tick returns quietly: nothing is selected and nothing is
        // logged.
        if (LunarDetailActivity.getTimeAdapter(this.activity).getItemCount() >= 12) {
            if (LunarDetailActivity.getYear(this.activity) == year && LunarDetailActivity.getMonth(this.activity) - 1 == month && LunarDetailActivity.getDay(this.activity) == day) {
                // Select the two-hour period of the current hour; at 23 and 0 the first period is
                // selected and the hours of the following day are loaded.
                if (hour != 23 && hour > 0) {
                    // This test is true for hours 3 to 22; hours 1 and 2 fall through to position
                    // 1.
                    if (1 > hour || 3 <= hour) {
                        if (3 <= hour) {
                            // Each deeper test moves the range on by two hours: 3–4 give position
                            // 2, 5–6 give 3, and so on up to 19–20 giving 10.
                            if (5 <= hour) {
                                if (7 <= hour) {
                                    if (9 <= hour) {
                                        if (11 <= hour) {
                                            if (13 <= hour) {
                                                if (15 <= hour) {
                                                    if (17 <= hour) {
                                                        if (19 <= hour) {
                                                            if (21 <= hour) {
                                                                // Only hours 21 and 22 get this far, and both are
                                                                // below 23, so they select position 11.
                                                                if (23 > hour) {
                                                                    LunarDetailActivity.getTimeAdapter(this.activity).setSelectedPosition(11);
                                                                }
                                                                return;
                                                            }
                                                            LunarDetailActivity.getTimeAdapter(this.activity).setSelectedPosition(10);
                                                            return;
                                                        }
                                                        LunarDetailActivity.getTimeAdapter(this.activity).setSelectedPosition(9);
                                                        return;
                                                    }
                                                    LunarDetailActivity.getTimeAdapter(this.activity).setSelectedPosition(8);
                                                    return;
                                                }
                                                LunarDetailActivity.getTimeAdapter(this.activity).setSelectedPosition(7);
                                                return;
                                            }
                                            LunarDetailActivity.getTimeAdapter(this.activity).setSelectedPosition(6);
                                            return;
                                        }
                                        LunarDetailActivity.getTimeAdapter(this.activity).setSelectedPosition(5);
                                        return;
                                    }
                                    LunarDetailActivity.getTimeAdapter(this.activity).setSelectedPosition(4);
                                    return;
                                }
                                LunarDetailActivity.getTimeAdapter(this.activity).setSelectedPosition(3);
                                return;
                            }
                            LunarDetailActivity.getTimeAdapter(this.activity).setSelectedPosition(2);
                            return;
                        }
                        return;
                    }
                    LunarDetailActivity.getTimeAdapter(this.activity).setSelectedPosition(1);
                    return;
                }
                LunarDetailActivity.getTimeAdapter(this.activity).setSelectedPosition(0);
                // The next day is requested as the activity's day plus one, with year and month
                // unchanged; its day GanZhi then yields that day's hour list.
                Lunar nextLunar = LunarJNI.getLunar(LunarDetailActivity.getYear(this.activity), LunarDetailActivity.getMonth(this.activity), LunarDetailActivity.getDay(this.activity) + 1);
                BaseRecyclerAdapter timeAdapter = LunarDetailActivity.getTimeAdapter(this.activity);
                // Throws here if LunarJNI returned null, before the day GanZhi is read.
                Intrinsics.checkExpressionValueIsNotNull(nextLunar, "nextLunar");
                // The append is limited to an adapter that holds exactly the 12 periods of the
                // shown day.
                if (timeAdapter.getItemCount() == 12) {
                    timeAdapter.addItem(LunarJNI.getHours(nextLunar.getDayGanZhi()));
                }
                return;
            }
            // Reached when the adapter has its periods but the activity shows a date other than
            // today's date in Asia/Shanghai; nothing is selected.
            AppLogger.log("TimeCountErrorOccur");
        }
    }
}
