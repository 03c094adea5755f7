/*
 * Carries one custom reminder offset as three separate counts (days, hours and minutes), set once
 * in the constructor and read back through getters; nothing here combines the counts or checks
 * their ranges.
 */
package com.cyrilio.calendar.event;

/**
 * A custom "remind N days, hours and minutes before" choice.
 */
public final class CalendarEvent2 {
    private final int day;
    private final int hour;
    private final int minute;

    public CalendarEvent2(int day, int hour, int minute) {
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    public final int getDay() {
        return this.day;
    }

    public final int getHour() {
        return this.hour;
    }

    public final int getMinute() {
        return this.minute;
    }
}
