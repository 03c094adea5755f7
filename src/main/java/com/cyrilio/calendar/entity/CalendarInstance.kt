/*
 * An immutable record that pairs an eventId and title with a Long start.
 */
package com.cyrilio.calendar.entity

data class CalendarInstance(val eventId: Long, val title: String, val start: Long)
