/*
 * Stateless date helpers for the calendar grid: month lengths, leap years, weekday names, grid
 * positions, weekend filtering, comparisons with today and holiday badges. Calendar-based methods
 * take 0-based months and Sunday=1 weekdays. Joda-Time methods built from a Solar pass its month
 * straight through as 1–12 and use ISO Monday=1 to Sunday=7. getPreviousMonthDate, getWeekOfMonth
 * and hasSixthWeek all use getFirstWeekday and getMonthDays to lay out a Sunday-first grid.
 */
package com.cyrilio.calendar.views.widgets.calendar;

import android.content.Context;
import android.text.TextUtils;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.entity.HolidayDate;
import com.cyrilio.calendar.util.HolidayManager;
import com.cyrilio.lunar.model.Solar;
import com.cyrilio.lunar.model.YiJiQueryData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.ReadableInstant;

public final class DateUtil {
    public static final DateUtil INSTANCE = new DateUtil();

    private DateUtil() {
    }

    /**
     * 获取一个月的天数
     */
    public final int getMonthDays(int year, int month) {
        // The month is 0-based, hence the switch on month + 1. Any value outside 0–11 matches no
        // case and returns -1.
        int days = -1;
        switch (month + 1) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            case 2:
                days = isLeapYear(year) ? 29 : 28;
                break;
        }
        return days;
    }

    /**
     * 判断是否是闰年
     */
    public final boolean isLeapYear(int yearCalendar) {
        // Divisible by 4 but not by 100, or divisible by 400: 1900 is a common year and 2000 a
        // leap year.
        return ((yearCalendar % 4 == 0) && (yearCalendar % 100 != 0))
                || (yearCalendar % 400 == 0);
    }

    /**
     * 获取两个日期之间相差的天数
     */
    public final int getDaysBetween(Solar start, Solar end) {
        // Both ends become UTC midnight, with the Solar month used as Joda's 1–12, so only whole
        // days count. The result is negative when end precedes start.
        return getDaysBetweenDate(start, new org.joda.time.DateTime(end.getYear(), end.getMonth(), end.getDay(), 0, 0, DateTimeZone.UTC));
    }

    public final int getDaysBetweenDate(Solar solar, org.joda.time.DateTime dateTime) {
        org.joda.time.DateTime time = new org.joda.time.DateTime(solar.getYear(), solar.getMonth(), solar.getDay(), 0, 0, 0, 0, DateTimeZone.UTC);
        return Days.daysBetween((ReadableInstant) time, (ReadableInstant) dateTime).getDays();
    }

    public final String getWeekdayName(Context context, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        String[] weekNames = context.getResources().getStringArray(R.array.calendar_week);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so week - 1 indexes a Sunday-first name
        // array.
        return weekNames[week - 1];
    }

    public final String getWeekdayNameOf(Context context, org.joda.time.DateTime dateTime) {
        int week = dateTime.getDayOfWeek();
        String[] weekNames = context.getResources().getStringArray(R.array.calendar_week_default);
        // Joda gives Monday=1 to Sunday=7. Mapping 7 to 0 puts Sunday at index 0 and leaves Monday
        // at 1.
        return weekNames[week == 7 ? 0 : week];
    }

    /**
     * 判断是否为周末
     */
    public final boolean isWeekend(Solar solar) {
        int week = getWeekday(solar);
        return week == 6 || week == 7;
    }

    private int getWeekday(Solar solar) {
        org.joda.time.DateTime dateTime = new org.joda.time.DateTime(solar.getYear(), solar.getMonth(), solar.getDay(), 0, 0, 0, DateTimeZone.UTC);
        return dateTime.getDayOfWeek();
    }

    public final String getChineseWeekday(Solar solar) {
        String week = "";
        // Joda returns 1–7 for any date it accepts, so one of these cases always matches.
        switch (getWeekday(solar)) {
            case 1:
                week = "星期一";
                break;
            case 2:
                week = "星期二";
                break;
            case 3:
                week = "星期三";
                break;
            case 4:
                week = "星期四";
                break;
            case 5:
                week = "星期五";
                break;
            case 6:
                week = "星期六";
                break;
            case 7:
                week = "星期日";
                break;
        }
        return week;
    }

    public final boolean isWeekendDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        return week == Calendar.SATURDAY || week == Calendar.SUNDAY;
    }

    /**
     * 获取上一个月的时间
     */
    public final int[] getPreviousMonthDate(int year, int month) {
        // Returns {year, month, day} of the first cell of a Sunday-first grid. That is a trailing
        // day of the previous month, or the 1st itself when the 1st is a Sunday.
        int preYear = year, preMonth = month, preDay;

        // 获取指定月份1号的dayOfWeek
        int firstWeekday = getFirstWeekday(year, month);
        if (firstWeekday == Calendar.SUNDAY) {
            preDay = 1;
        } else {
            if (month == 0) {
                preYear = year - 1;
                preMonth = 11;
            } else {
                preMonth = month - 1;
            }

            // firstWeekday - 1 cells come before the 1st. A month starting Wednesday (4) after a
            // 30-day month gives 30 - 4 + 2 = 28, so 28, 29 and 30 fill the gap.
            preDay = getMonthDays(preYear, preMonth) - firstWeekday + 2;
        }

        return new int[]{preYear, preMonth, preDay};
    }

    /**
     * 获取指定月份1号的dayOfWeek
     */
    public final int getFirstWeekday(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);

    }

    public final String getChineseWeekdayName(int dayOfWeek) {
        String weekName = "";
        // Keys are Calendar constants (Sunday=1). Any other value returns an empty string.
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                weekName = "周一";
                break;
            case Calendar.TUESDAY:
                weekName = "周二";
                break;
            case Calendar.WEDNESDAY:
                weekName = "周三";
                break;
            case Calendar.THURSDAY:
                weekName = "周四";
                break;
            case Calendar.FRIDAY:
                weekName = "周五";
                break;
            case Calendar.SATURDAY:
                weekName = "周六";
                break;
            case Calendar.SUNDAY:
                weekName = "周日";
                break;
        }

        return weekName;
    }

    /**
     * 获取指定日期在当月的第几周
     */
    public final int getWeekOfMonth(int year, int month, int day) {
        // 获取指定月份1号的dayOfWeek
        int firstWeekday = getFirstWeekday(year, month);

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        // A Saturday ends its row, where day + firstWeekday - 1 is an exact multiple of 7.
        // Stepping the day back one keeps it in that row instead of the next.
        if (weekday == Calendar.SATURDAY) {
            day--;
        }

        // This is a 0-based row. For a month starting Wednesday (4), Saturday the 4th gives (3 +
        // 3) / 7 = 0 and Sunday the 5th gives 8 / 7 = 1.
        return (day + firstWeekday - 1) / 7;
    }

    /**
     * 判断指定月份是否有6周，出错时视为有
     */
    public final boolean hasSixthWeek(int year, int month) {
        try {
            // Six rows count only when the following month's 1st is not a Sunday, which is when
            // getDaysInMonth returns 6.
            return getWeekCount(year, month) == 6
                    && getDaysInMonth(year, month) != 6;
        } catch (Exception e) {
        }

        return true;
    }

    private int getWeekCount(int year, int month) {
        int firstWeekday = getFirstWeekday(year, month);

        int monthDays = getMonthDays(year, month);

        // Leading cells plus days, divided by 7, then raised by one for the partial row. For
        // example, 31 days starting Saturday (7) gives 37 / 7 = 5, then 6.
        int weekCount = (firstWeekday + monthDays - 1) / 7;

        if (weekCount != 0) {
            weekCount += 1;
        }

        return weekCount;
    }

    /**
     * 获取下个月1号的dayOfWeek减一
     */
    private int getDaysInMonth(int year, int month) {
        org.joda.time.DateTime dateTime;
        // With a 0-based month, month + 2 is the following month in Joda's 1–12 numbering, and
        // December wraps to January of the next year.
        if (month == 11) {
            dateTime = new org.joda.time.DateTime(year + 1, 1, 1, 0, 0, DateTimeZone.UTC);
        } else {
            dateTime = new org.joda.time.DateTime(year, month + 1 + 1, 1, 0, 0, DateTimeZone.UTC);
        }

        // ISO Monday=1 to Sunday=7, minus one, gives 0–6 with Sunday as 6.
        return dateTime.getDayOfWeek() - 1;
    }

    public final ArrayList<YiJiQueryData> filterWeekendQueries(ArrayList<YiJiQueryData> queries) {
        ArrayList<YiJiQueryData> result = new ArrayList<>();
        List<YiJiQueryData> filterData = new ArrayList<>();
        for (YiJiQueryData it : queries) {
            // Keeps only Saturday and Sunday entries, judged by their Solar date, in input order.
            if (INSTANCE.isWeekend(it.getSolar())) filterData.add(it);
        }
        for (YiJiQueryData data : filterData) result.add(data);
        return result;
    }

    public final boolean isAfterToday(int year, int month, int day) {
        org.joda.time.DateTime today = new org.joda.time.DateTime().withTime(0, 0, 0, 0);
        org.joda.time.DateTime selectedDay = new org.joda.time.DateTime(year, month, day, 0, 0, 0, 0, DateTimeZone.UTC);
        // The month goes to Joda as 1–12. A negative count means the selected day lies after
        // today.
        Days days = Days.daysBetween((ReadableInstant) selectedDay, (ReadableInstant) today);
        return days.getDays() < 0;
    }

    public final boolean isNotBeforeToday(int year, int month, int day) {
        org.joda.time.DateTime today = new org.joda.time.DateTime().withTime(0, 0, 0, 0);
        org.joda.time.DateTime selectedDay = new org.joda.time.DateTime(year, month, day, 0, 0, 0, 0, DateTimeZone.UTC);
        Days days = Days.daysBetween((ReadableInstant) selectedDay, (ReadableInstant) today);
        // Zero also counts here, so today itself returns true.
        return days.getDays() <= 0;
    }

    public final int[] getHolidayMarks(Context context, int year, int month, int day, int size) {
        // Entry i describes the day i days after the start date.
        int[] marks = new int[size];
        for (int index = 0; index < size; index++) {
            // -1 means no holiday entry, 0 a day off, 1 an on-duty day (the badges MonthView and LunarWeekView draw).
            marks[index] = -1;
        }

        org.joda.time.DateTime startDateTime = new org.joda.time.DateTime(year, month, day, 0, 0, 0, DateTimeZone.UTC);
        List<HolidayDate> holidays = HolidayManager.INSTANCE.loadHolidays(context);
        for (int i = 0; i < size; i++) {
            org.joda.time.DateTime nextDay = startDateTime.plusDays(i);
            // Month and day are zero-padded so the string compares textually with
            // HolidayDate.getDate(). For example, month 3 becomes "03".
            String nextDate = nextDay.getYear() + "-"
                    + (String.valueOf(nextDay.getMonthOfYear()).length() == 2 ? String.valueOf(nextDay.getMonthOfYear()) : ("0" + nextDay.getMonthOfYear())) + "-"
                    + (String.valueOf(nextDay.getDayOfMonth()).length() == 2 ? String.valueOf(nextDay.getDayOfMonth()) : ("0" + nextDay.getDayOfMonth()));
            List<HolidayDate> list = new ArrayList<>();
            for (HolidayDate it : holidays) {
                if (TextUtils.equals(nextDate, it.getDate())) list.add(it);
            }
            for (HolidayDate date : list) {
                // When one day has several entries, the last one in the list decides its mark.
                marks[i] = (date.getOn_duty() ? 1 : 0);
            }
        }
        return marks;
    }

    public final org.joda.time.DateTime getNextDay(int year, int month, int day) {
        // The input month is 0-based. plusDays rolls over month and year ends, so the last day of
        // December leads into January of the next year.
        return new org.joda.time.DateTime(year, month + 1, day, 0, 0, DateTimeZone.UTC).plusDays(1);
    }

    public final org.joda.time.DateTime getPreviousDay(int year, int month, int day) {
        return new org.joda.time.DateTime(year, month + 1, day, 0, 0, DateTimeZone.UTC).minusDays(1);
    }
}
