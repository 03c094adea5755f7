/*
 * Value holder for a reminder; startTime, hasAlarm and remindGaps must be given, while the text
 * fields default to empty strings.
 */
package com.cyrilio.calendar.entity

data class RemindCallback(
    val title: String = "",
    val description: String = "",
    val startTime: Long,
    val hasAlarm: Boolean,
    val remindGaps: ArrayList<Long>,
    val rRule: String = "",
    val location: String = ""
)
