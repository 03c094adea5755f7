/*
 * Date callbacks each month page sends to its owning calendar view, as year, month and day.
 */
package com.cyrilio.calendar.views.widgets.calendar.month;

public interface DateSelectionListener {

    void notifyDateChanged(int year, int month, int day);

    void onDateSelected(int year, int month, int day);

    void onDateFocused(int year, int month, int day);
}
