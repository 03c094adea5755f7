/*
 * Holds reminder content and settings; by default remindTime is -1 and both flags are true.
 */
package com.cyrilio.calendar.entity

data class MemoryCallback(
    val content: String = "",
    val remindTime: Long = -1, //提醒时间
    val needRemind: Boolean = true, //是否需要提醒
    val needRecurrence: Boolean = true //是否需要重复
)
