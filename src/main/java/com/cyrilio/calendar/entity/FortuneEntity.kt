/*
 * Pairs a fortuneType string with an Int value that defaults to zero.
 */
package com.cyrilio.calendar.entity

data class FortuneEntity(val fortuneType: String, val value: Int = 0)
