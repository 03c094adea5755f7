/*
 * Immutable record of an id, minute and method, all stored as strings.
 */
package com.cyrilio.calendar.entity

data class Remind(val id: String, val minute: String, val method: String)
