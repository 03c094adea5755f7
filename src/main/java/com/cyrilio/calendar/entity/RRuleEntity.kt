package com.cyrilio.calendar.entity

/**
 * 重复规则
 */
data class RRuleEntity(
    val freqType: Int = -1,
    val interval: Int = 0,
    val byMonthDay: ArrayList<Int>? = null,
    val byWeekDay: ArrayList<String>? = null,
    val count: Int = 0,
    val until: String = "",
)
