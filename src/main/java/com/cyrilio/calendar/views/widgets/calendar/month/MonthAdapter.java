/*
 * Pages a ViewPager through consecutive months starting at January of startYear, one MonthView per
 * page. Position n maps to that January plus n months. Views are built lazily by createMonthView
 * and cached in a SparseArray keyed by position, which MonthCalendarView and its page listener
 * read directly. destroyItem only detaches a view from the container, so instantiateItem reuses
 * the cached view when a position returns.
 */
package com.cyrilio.calendar.views.widgets.calendar.month;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 月份View的Adapter，只做切换
 */

public final class MonthAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Every view created so far, keyed by page position; destroyItem leaves entries in place, so a
     * position keeps the same MonthView instance.
     */
    private final SparseArray<MonthView> views;
    private final int startYear;
    private final int endYear;
    private final MonthCalendarView monthCalendar;


    public MonthAdapter(Context context, int startYear/* = 1901 */, int endYear/* = 2100 */, MonthCalendarView monthCalendar) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(monthCalendar, "monthCalendar");
        this.context = context;
        views = new SparseArray<>();
        this.startYear = startYear;
        this.endYear = endYear;
        this.monthCalendar = monthCalendar;
    }

    /**
     * The mask selects defaults: bit 2 replaces startYear with 1901 and bit 4 replaces endYear
     * with 2100; MonthCalendarView passes 6, so both defaults apply.
     */
    public MonthAdapter(Context context, int startYear, int endYear, MonthCalendarView monthCalendarView, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? 1901 : startYear, (mask & 4) != 0 ? 2100 : endYear, monthCalendarView);
    }

    /**
     * Returns {year, zero-based month}; for example, position 13 with startYear 1901 is January
     * 1901 plus 13 months, February 1902, giving {1902, 1}.
     */
    private final int[] getYearMonth(int position) {
        int[] iArr = new int[2];
        org.joda.time.DateTime date = new org.joda.time.DateTime(startYear, 1, 1, 0, 0).plusMonths(position);
        Intrinsics.checkExpressionValueIsNotNull(date, "time");
        iArr[0] = date.getYear();
        iArr[1] = date.getMonthOfYear() - 1;
        return iArr;
    }

    public final int getStartYear() {
        return this.startYear;
    }

    public final MonthView createMonthView(int position) {
        int[] yearMonth = getYearMonth(position);
        MonthView monthView = new MonthView(context, null, 0, yearMonth[0], yearMonth[1]);
        monthView.setId(position);
        monthView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        monthView.invalidate();
        // MonthCalendarView implements DateSelectionListener, so each page reports its date events
        // to the calendar that owns this adapter.
        monthView.setOnDateChangeListener((DateSelectionListener) monthCalendar);
        this.views.put(position, monthView);
        return monthView;
    }

    public final SparseArray<MonthView> getViews() {
        return this.views;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "container");
        Intrinsics.checkParameterIsNotNull(obj, "object");
        viewGroup.removeView((View)obj);
    }

    @Override
    public int getCount() {
        // Counts whole years with endYear excluded: for 1901 and 2100 this is 199 * 12 = 2388
        // pages, January 1901 through December 2099.
        return (this.endYear - this.startYear) * 12;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "container");
        // A view can already be cached without being attached, because selectDate and the page
        // listener call createMonthView directly, so it is added to the container here.
        if (this.views.get(i) == null) {
            createMonthView(i);
        }
        viewGroup.addView(this.views.get(i));
        Object obj = this.views.get(i);
        Intrinsics.checkExpressionValueIsNotNull(obj, "mViews[position]");
        return obj;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkParameterIsNotNull(view, "p0");
        Intrinsics.checkParameterIsNotNull(object, "p1");
        return Intrinsics.areEqual(view, object);
    }
}
