package com.cyrilio.calendar.entity

import org.a.a.b_2

/**
 * Equality compares date, name and delay together; none has a default.
 */
data class ChildFestival(val date: b_2, val name: String, val delay: Int)
