package com.cyrilio.calendar.views.widgets.calendar.week;

/**
 * Implemented by WeekCalendarView, which each week view receives through setListener.
 */
public interface WeekDateChangeListener {
    /**
     * Receives a date chosen in a week view.
     *
     * @param year  The chosen year.
     * @param month The chosen month.
     * @param day   The chosen day.
     */
    void onDateChanged(int year, int month, int day);

}
