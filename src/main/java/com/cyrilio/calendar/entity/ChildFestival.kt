/*
 * Couples a Joda-Time DateTime with a name and an Int delay.
 */
package com.cyrilio.calendar.entity

import org.joda.time.DateTime

data class ChildFestival(val date: DateTime, val name: String, val delay: Int)
