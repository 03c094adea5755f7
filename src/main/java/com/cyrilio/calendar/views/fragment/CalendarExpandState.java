/*
 * Marks whether the calendar shows its month pager (EXPANDED) or its week pager (COLLAPSED).
 */
package com.cyrilio.calendar.views.fragment;

public enum CalendarExpandState {
    EXPANDED,
    COLLAPSED
}
