/*
 * Groups ChildFestival items in a mutable ArrayList under an Int label and groupName.
 */
package com.cyrilio.calendar.entity

data class Festivals(val festivalLabel: Int, val groupName: String, val children: ArrayList<ChildFestival>)
