/*
 * A horizontally paged month calendar: each page is a MonthView supplied by MonthAdapter, and the
 * pager opens on the current month with today selected. Page callbacks arrive through
 * DateSelectionListener, and selection and focus go to selectDate. selectDate moves to the month's
 * page and sets the day, and the page listener passes the date on to the external
 * CalendarDateListener. Paging comes from onInterceptTouchEvent, which turns a horizontal move of
 * more than 10 dp into a single page step. Today's date is captured once, at construction.
 */
package com.cyrilio.calendar.views.widgets.calendar.month;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

import com.cyrilio.calendar.views.widgets.calendar.CalendarDateListener;
import com.cyrilio.calendar.views.widgets.calendar.FixedDurationScroller;
import com.cyrilio.calendar.views.widgets.calendar.transformer.ZoomOutPageTransformer;

import java.lang.reflect.Field;
import java.util.Calendar;

public final class MonthCalendarView extends ViewPager implements DateSelectionListener {
    private final Context context;
    private final Calendar calendar;
    /**
     * Today's date, fixed when the view is built; currentMonth is zero-based, as Calendar.MONTH
     * returns it.
     */
    private final int currentYear;
    private final int currentMonth;
    private final int currentDay;
    /**
     * Page index of today's month; the page listener uses it to select the current day instead of
     * the 1st.
     */
    private final int todayPosition;
    private final MonthAdapter adapter;
    private CalendarDateListener listener;

    private int touchDownY;
    /**
     * True from a down event until one page step is taken, so one gesture moves at most one page.
     */
    private boolean swipePending;
    private int touchDownX;
    private final MonthCalendarView$mOnPagerChangeListener$1 pageChangeListener;


    public static final MonthAdapter access$getAdapter$p(MonthCalendarView view) {
        return view.adapter;
    }

    public static void goToToday$default(MonthCalendarView view, boolean animate, int mask, Object marker) {
        view.goToToday((mask & 1) != 0 ? false : animate);
    }

    public static final CalendarDateListener access$getListener$p(MonthCalendarView view) {
        return view.listener;
    }

    public static final int access$getTodayPosition$p(MonthCalendarView view) {
        return view.todayPosition;
    }

    public static final int access$getCurrentDay$p(MonthCalendarView view) {
        return view.currentDay;
    }

    /**
     * Maps a year and zero-based month to a page index; with startYear 1901, May 2024 is (2024 -
     * 1901) * 12 + 4 = 1480.
     */
    private final int positionOf(int i, int i2) {
        return (i - this.adapter.getStartYear()) * 12 + i2;
    }

    private final MonthView getPage(int position) {
        MonthView monthView = this.adapter.getViews().get(position);
        return monthView == null ? this.adapter.createMonthView(position) : monthView;
    }

    /**
     * The boolean animates the page change. The page is created if it is missing, so setDate has a
     * target. The page listener then sets the same date again and reports it as selected.
     */
    public final void selectDate(int year, int month, int day, boolean z) {
        int position = positionOf(year, month);
        MonthView monthView = this.adapter.getViews().get(position);
        if (monthView == null) {
            monthView = this.adapter.createMonthView(position);
        }
        setCurrentItem(position, z);
        monthView.setDate(year, month, day);
        this.pageChangeListener.onDateChanged(position, year, month, day);
    }

    public final void setListener(CalendarDateListener onDateChangeListener) {
        this.listener = onDateChangeListener;
    }

    public final void goToToday(boolean z) {
        selectDate(this.currentYear, this.currentMonth, this.currentDay, z);
    }

    @Override
    public void notifyDateChanged(int year, int month, int day) {
        CalendarDateListener calendarDateListener = this.listener;
        if (calendarDateListener != null) {
            calendarDateListener.onDateSelected(year, month, day);
        }
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        selectDate(year, month, day, true);
    }

    @Override
    public void onDateFocused(int year, int month, int day) {
        selectDate(year, month, day, true);
    }

    public final boolean isToday(int year, int month, int day) {
        return year == this.currentYear && month == this.currentMonth && day == this.currentDay;
    }

    /**
     * Redraws the current page and both neighbours, creating any neighbour that is not cached.
     */
    public final void invalidateAround() {
        getPage(getCurrentItem() - 1).invalidate();
        getCurrentPage().invalidate();
        getPage(getCurrentItem() + 1).invalidate();
    }

    public final MonthView getCurrentPage() {
        return getPage(getCurrentItem());
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev == null) {
            Intrinsics.throwNpe();
        }
        switch (ev.getAction()) {
            // ACTION_DOWN records the start point and arms a single page step.
            case 0:
                this.touchDownX = (int) ev.getX();
                this.touchDownY = (int) ev.getY();
                this.swipePending = true;
                break;
            case 2:
                float x = ev.getX() - ((float) this.touchDownX);
                float y = ev.getY() - ((float) this.touchDownY);
                // When the move is at least as horizontal as it is vertical, the parent is stopped
                // from intercepting the gesture.
                if (Math.abs(x) >= Math.abs(y)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                Resources resources = this.context.getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources, "mContext.resources");
                // The threshold is 10 dp in pixels; at density 2.0 a move of more than 20 px turns
                // the page, and a leftward move (x < 0) goes to the next month.
                if (Math.abs(x) > 10 * resources.getDisplayMetrics().density && this.swipePending) {
                    setCurrentItem(x < 0.0f ? getCurrentItem() + 1 : getCurrentItem() - 1, true);
                    this.swipePending = false;
                    break;
                }
        }
        // Returns false in every case, so child pages keep receiving the touch events.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Consumes nothing, so paging comes from onInterceptTouchEvent and from setCurrentItem
        // calls.
        return false;
    }

    public MonthCalendarView(Context context) {
        this(context, null);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }


    public MonthCalendarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.adapter = new MonthAdapter(this.context, 0, 0, this, 6, null);
        this.calendar = Calendar.getInstance();
        this.currentYear = this.calendar.get(Calendar.YEAR);
        this.currentMonth = this.calendar.get(Calendar.MONTH);
        this.currentDay = this.calendar.get(Calendar.DAY_OF_MONTH);
        // Must follow the adapter assignment, because positionOf reads the adapter's start year.
        this.todayPosition = positionOf(this.currentYear, this.currentMonth);
        // Assigned before goToToday below, because selectDate calls into it.
        this.pageChangeListener = new MonthCalendarView$mOnPagerChangeListener$1(this);
        setPageTransformer(true, (ViewPager.PageTransformer) new ZoomOutPageTransformer());
        setAdapter((PagerAdapter) this.adapter);
        addOnPageChangeListener((ViewPager.OnPageChangeListener) this.pageChangeListener);
        // 2 is View.OVER_SCROLL_NEVER, so no edge glow shows at the first or last month.
        setOverScrollMode(2);
        // Mask 1 makes the default false apply, so the first page appears without animation.
        goToToday$default(this, false, 1, null);
        try {
            // Replace ViewPager's scroller to control the page switch duration
            Class superclass = getClass().getSuperclass();
            if (superclass == null) {
                Intrinsics.throwNpe();
            }
            // The class is final, so its superclass is ViewPager, whose private mScroller field is
            // swapped; if any step fails, the stack trace is printed and the default scroller
            // remains.
            Field declaredField = superclass.getDeclaredField("mScroller");
            Intrinsics.checkExpressionValueIsNotNull(declaredField, "field");
            declaredField.setAccessible(true);
            declaredField.set(this, new FixedDurationScroller(this.context, 500));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
