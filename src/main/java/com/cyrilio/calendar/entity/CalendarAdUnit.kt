/*
 * All five fields default to empty strings, or to zero for quantity.
 */
package com.cyrilio.calendar.entity

data class CalendarAdUnit(val ad_app_id: String = "", val ad_unit_id: String = "", val platform: String = "", val quantity: Int = 0, val keywords: String = "")
