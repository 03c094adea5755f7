/*
 * Pages a ViewPager through whole Sunday-to-Saturday weeks, from the first day of the start year
 * to the end of the end year, all at UTC midnight. The constructor snaps both ends of the range to
 * Sundays, and getCount divides the range into weeks. Page position p maps to startDate plus 7·p
 * days. Week views are built lazily by createWeekView and kept in a cache keyed by position. Both
 * the pager (through instantiateItem) and WeekCalendarView and its page listener read that cache
 * directly, so they share the same view instances.
 */
package com.cyrilio.calendar.views.widgets.calendar.week;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;

public final class WeekAdapter extends PagerAdapter {
    private final int startYear;
    private final int endYear;
    private final Context context;

    private DateTime startDate;
    private DateTime endDate;

    private final WeekCalendarView calendarView;

    /**
     * Cache of week views by page position. createWeekView adds entries and nothing here removes
     * them, so destroyItem only detaches a view and a later instantiateItem re-attaches the same
     * instance.
     */
    private final SparseArray<LunarWeekView> views;

    public WeekAdapter(@NotNull Context context, int startYear, int endYear, @NotNull WeekCalendarView weekCalendar){
        this.context = context;
        this.views = new SparseArray<>();
        this.startYear = startYear;
        this.endYear = endYear;
        this.calendarView = weekCalendar;

        startDate = new DateTime(this.startYear, 1, 1, 0, 0, DateTimeZone.UTC);
        // 保证获取到的 StartDate 其 weekday 为 Sunday，并且一周的 weekday，Sunday 代表 0，Monday 代表 1，以此类推。
        if (startDate.getDayOfWeek() != 7) {
            // Joda numbers Monday 1 to Sunday 7, so dayOfWeek % 7 is the number of days back to
            // the previous Sunday; a Wednesday (3) moves back 3 days.
            DateTime min = startDate.minusDays(startDate.getDayOfWeek() % 7);
            startDate = min;
        }

        // Starting from 1 January of the year after endYear puts every day of endYear inside the
        // range.
        endDate = new DateTime(this.endYear + 1, 1, 1, 0, 0, DateTimeZone.UTC);
        // 将 EndDate 向后推到 Sunday
        if (endDate.getDayOfWeek() != 7) {
            // This moves any day forward to Sunday. For example, a Thursday (4) moves
            // forward 3 days and a Saturday (6) moves 1. A Sunday is kept as it is.
            DateTime c = endDate.plusDays(7 - endDate.getDayOfWeek());
            endDate = c;
        }
    }

    // Default-argument constructor: bit 2 selects 1901 as start year, bit 4 selects 2099 as end year.
    public WeekAdapter(Context context, int startYear, int endYear, WeekCalendarView weekCalendar, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? 1901 : startYear, (mask & 4) != 0 ? 2099 : endYear, weekCalendar);
    }

    public final LunarWeekView createWeekView(int position){
        LunarWeekView weekView;

        // Page p starts 7·p days after startDate, so page 2 begins on the third Sunday of the
        // range.
        DateTime weekStart = startDate.plusDays(position * 7);

        weekView = new LunarWeekView(context, null, 0, weekStart);

        weekView.setId(position);
        weekView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        weekView.setListener(
                this.calendarView
        );
        weekView.invalidate();
        this.views.put(position, weekView);
        return weekView;
    }

    public final SparseArray<LunarWeekView> getViews() {
        return this.views;
    }

    public final DateTime getStartDate() {
        return this.startDate;
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        Days days = Days.daysBetween(this.startDate, this.endDate);
        // Both ends are Sundays at UTC midnight, so the day span is an exact multiple of 7 and the
        // division drops nothing.
        return days.getDays() / 7;
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        // Reuses a cached view when one exists, so a page created early by the listener or
        // WeekCalendarView is the instance the pager attaches.
        if(this.views.get(position) == null){
            this.createWeekView(position);
        }
        container.addView(this.views.get(position));
        LunarWeekView weekView = this.views.get(position);
        return weekView;
    }

    @Override
    public boolean isViewFromObject(@NotNull View p0, @NotNull Object p1) {
        return Intrinsics.areEqual(p0, p1);
    }

}
