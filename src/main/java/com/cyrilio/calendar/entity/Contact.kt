/*
 * A mutable record whose nullable phones defaults to null, not an empty list.
 */
package com.cyrilio.calendar.entity

data class Contact(var name: String = "", var phones: List<String>? = null)
