/*
 * Receives year, month and day when a calendar date is selected or changed.
 */
package com.cyrilio.calendar.views.widgets.calendar;

/**
 * 日历控件日期变更监听器
 */
public interface CalendarDateListener {
    void onDateSelected(int year, int month, int day);

    void onDateChanged(int year, int month, int day);
}
