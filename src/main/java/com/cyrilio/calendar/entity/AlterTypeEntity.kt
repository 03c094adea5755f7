/*
 * Wraps one String value in an immutable data class compared by value.
 */
package com.cyrilio.calendar.entity

data class AlterTypeEntity(val value: String)
