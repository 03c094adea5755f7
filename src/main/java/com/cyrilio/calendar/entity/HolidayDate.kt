/*
 * Immutable holiday entry; every field has a default, so it can be built with no arguments.
 */
package com.cyrilio.calendar.entity

data class HolidayDate(
    val plan_name: String = "",
    val date: String = "",
    val on_duty: Boolean = false
)
