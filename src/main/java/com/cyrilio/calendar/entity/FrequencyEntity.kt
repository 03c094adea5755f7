/*
 * Wraps a single string value in an immutable data class.
 */
package com.cyrilio.calendar.entity

data class FrequencyEntity(val value: String)
