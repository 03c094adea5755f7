package com.cyrilio.calendar.event;

/**
 * Posted when the user picks a date to add an event; chooseIndex -1 opens no almanac entry.
 */
public final class CalendarEvent {
    private final int year;
    private final int month;
    private final int day;
    private final int chooseIndex = -1;

    public CalendarEvent(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public final int getYear() {
        return this.year;
    }

    public final int getMonth() {
        return this.month;
    }

    public final int getDay() {
        return this.day;
    }

    public final int getChooseIndex() {
        return this.chooseIndex;
    }
}
