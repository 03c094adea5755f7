/*
 * Value holder whose fields all have defaults, so it can be built with no arguments; remindTime
 * defaults to -1L.
 */
package com.cyrilio.calendar.entity

data class UpcomingCallback(
    val title: String = "",
    val isImportant: Boolean = false,
    val needRemind: Boolean = false,
    val remindTime: Long = -1L
)
