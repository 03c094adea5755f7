/*
 * Shows one week per page of a ViewPager backed by WeekAdapter over 1901 to 2099, opening on the
 * week that contains the device's date at construction. Paging comes from its own touch handling
 * instead of ViewPager's drag: a horizontal move past a small threshold flips exactly one week
 * with animation. That animation uses a scroller injected by reflection. selectDate moves to a
 * date's week, then lets the week view and the page listener settle on the chosen day before the
 * CalendarDateListener hears of it.
 */
package com.cyrilio.calendar.views.widgets.calendar.week;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

import com.cyrilio.calendar.views.widgets.calendar.CalendarDateListener;
import com.cyrilio.calendar.views.widgets.calendar.FixedDurationScroller;
import com.cyrilio.calendar.views.widgets.calendar.transformer.ZoomOutPageTransformer;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;

/**
 * 自定义周历View
 */
public final class WeekCalendarView extends ViewPager implements WeekDateChangeListener {
    private final Context context;
    private CalendarDateListener calendarListener;

    private final WeekAdapter weekAdapter;

    private final Calendar calendar;

    /**
     * Today's date as read at construction; currentMonth is 0-based like Calendar.MONTH, the same
     * convention selectDate expects.
     */
    private final int currentYear;
    private final int currentMonth;
    private final int currentDay;

    /**
     * Page of the week containing today; the page listener uses it to select today instead of
     * Sunday.
     */
    private final int currentWeekPosition;

    private final WeekCalendarView$mOnPagerChangeListener$1 pageChangeListener;


    /**
     * Down motion event coords.
     */
    private int downX;
    private int downY;

    /**
     * Swipe flag for determining whether to execute a week transition.
     */
    private boolean swipePending;

    public WeekCalendarView(Context context){
        this(context, null);
    }

    public WeekCalendarView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // Mask 6 sets both default bits, so the adapter spans 1901 through 2099 and the zero years
        // passed here are ignored.
        weekAdapter = new WeekAdapter(this.context, 0, 0, this, 6, null);

        // 当前日期
        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Has to follow the adapter's creation, because the position is measured from the
        // adapter's start date.
        currentWeekPosition = calculateWeekPosition(currentYear, currentMonth, currentDay);


        WeekCalendarView$mOnPagerChangeListener$1 listener = new WeekCalendarView$mOnPagerChangeListener$1(this);
        pageChangeListener = listener;
        setPageTransformer(true, new ZoomOutPageTransformer());
        setAdapter(weekAdapter);

        // The listener is added before selectToday, so moving to today's page also goes through
        // onPageSelected.
        addOnPageChangeListener(this.pageChangeListener);

        setOverScrollMode(OVER_SCROLL_NEVER);

        // Mask 1 forces smooth to false, so the pager jumps to today's week without animating.
        selectToday(this, false, 1, null);

        // 修改自动滑动时间
        try {
            // The class is final, so its superclass is ViewPager. Its private mScroller field is
            // swapped for a FixedDurationScroller built with 500, which sets the pace of automatic
            // page scrolls. Any reflection failure is only printed, and the default scroller stays
            // in place.
            Class superclass = getClass().getSuperclass();
            if (superclass == null) {
                Intrinsics.throwNpe();
            }
            Field viewPagerField = superclass.getDeclaredField("mScroller");
            viewPagerField.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(this.context, 500);
            viewPagerField.set(this, scroller);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /* Accessors used by the page change listener. */
    public static final WeekAdapter access$getWeekAdapter$p(WeekCalendarView view) {
        return view.weekAdapter;
    }

    public static final CalendarDateListener access$getCalendarListener$p(WeekCalendarView view) {
        return view.calendarListener;
    }

    public static final int access$getCurrentWeekPosition$p(WeekCalendarView view) {
        return view.currentWeekPosition;
    }

    public static final int access$getCurrentDay$p(WeekCalendarView view) {
        return view.currentDay;
    }

    private final int calculateWeekPosition(int year, int month, int day) {
        // Joda months are 1-based, hence month + 1. Whole weeks since the Sunday start give the
        // page: 6 days after the start is page 0, and 7 to 13 days is page 1.
        Days days = Days.daysBetween(weekAdapter.getStartDate(),
                new DateTime(year, month + 1, day, 0, 0, DateTimeZone.UTC)
        );
        return days.getDays() / 7;
    }


    private final LunarWeekView getWeekView(int position) {
        LunarWeekView weekView;

        weekView = weekAdapter.getViews().get(position);

        if (weekView != null) {
            return weekView;
        } else {
            return weekAdapter.createWeekView(position);
        }
    }


    /**
     * Forwards a date picked in a week view to the calendar listener.
     */
    @Override
    public void onDateChanged(int year, int month, int day) {
        CalendarDateListener listener = calendarListener;
        if(listener != null){
            // Taps inside a week view reach the listener as a selection, through onDateSelected
            // and not onDateChanged.
            listener.onDateSelected(year, month, day);
        }
    }

    /**
     * Show select view to a specific date.
     *
     * @param year  The target date to set.
     * @param month From 0 to 11.
     * @param day   Must be the real day which is bigger than 0.
     */
    public final void selectDate(int year, int month, int day, boolean smooth) {
        int dayPosition = this.calculateWeekPosition(year, month, day);
        LunarWeekView weekView = this.weekAdapter.getViews().get(dayPosition);
        if (weekView == null) {
            weekView = this.weekAdapter.createWeekView(dayPosition);
        }

        int currentItem = dayPosition;
        // setCurrentItem can fire onPageSelected, which picks a default day; selecting the
        // requested date afterwards makes it win, and the listener call then reports that date.
        this.setCurrentItem(currentItem, smooth);
        weekView.selectDate(year, month, day);
        this.pageChangeListener.onDateSelected(currentItem, year, month, day);
    }


    /**
     * The callback used to indicate the user changed the date or tap date cell.
     *
     * @param listener the callback, may be null.
     */
    public final void setCalendarListener(@Nullable CalendarDateListener listener) {
        this.calendarListener = listener;
    }

    /**
     * 直接选中今天
     *
     */
    public final void selectToday(boolean smooth) {
        selectDate(currentYear, currentMonth, currentDay, smooth);
    }

    /* Default-argument bridge: bit 1 of mask makes smooth false. */
    public static void selectToday(
            WeekCalendarView view, boolean smooth, int mask, Object marker
    ) {
        if((mask & 1) != 0) {
            smooth = false;
        }

        view.selectToday(smooth);
    }


    public final DateTime getWeekStartDate(int position) {
        DateTime weekStart = weekAdapter.getStartDate().plusDays(position * 7);
        return weekStart;
    }

    public final void refreshWeekViews() {
        // Invalidates the previous, current and next week pages, creating and caching any that do
        // not exist yet.
        LunarWeekView preWeekView = this.getWeekView(this.getCurrentItem() - 1);
        preWeekView.invalidate();
        LunarWeekView currentWeek = this.getWeekView(this.getCurrentItem());
        currentWeek.invalidate();
        LunarWeekView nextWeek = this.getWeekView(this.getCurrentItem() + 1);
        nextWeek.invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(@Nullable MotionEvent ev) {
        if (ev == null) {
            Intrinsics.throwNpe();
        }

        switch (ev.getAction()) {
            // Action 0 is ACTION_DOWN: remember where the gesture started and arm one week change
            // for it.
            case 0:
                this.downX = (int) ev.getX();
                this.downY = (int) ev.getY();
                this.swipePending = true;
                break;
            case 2:
                float diffX = ev.getX() - this.downX;
                float diffY = ev.getY() - this.downY;
                // When the move is at least as horizontal as it is vertical, the parent is asked
                // not to take the gesture, for instance a vertically scrolling container.
                if (Math.abs(diffX) >= Math.abs(diffY)) {
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }

                // The threshold is 10 dp in pixels, for example 30 px at density 3. A leftward
                // move (negative diffX) goes to the next week and a rightward one to the previous
                // week; clearing the flag limits each gesture to one week.
                if (Math.abs(diffX) > this.context.getResources().getDisplayMetrics().density * 10 && this.swipePending) {
                    int currentWeek = diffX < 0 ? this.getCurrentItem() + 1 : this.getCurrentItem() - 1;
                    this.setCurrentItem(currentWeek, true);
                    this.swipePending = false;
                }
        }

        // Returning false lets the child week views keep receiving touches, so taps still reach
        // them while swipes are watched here.
        return false;
    }


    @Override
    public boolean onTouchEvent(@Nullable MotionEvent ev) {
        // Returning false without calling super turns off ViewPager's own dragging, so page
        // changes come from the interception code above and from setCurrentItem.
        return false;
    }



}
