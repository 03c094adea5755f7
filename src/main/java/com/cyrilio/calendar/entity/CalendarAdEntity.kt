/*
 * Groups CalendarAdUnit items; position and max have defaults, but units has none.
 */
package com.cyrilio.calendar.entity

data class CalendarAdEntity(val position: String = "", val max: Int = 0, val units: List<CalendarAdUnit>)
