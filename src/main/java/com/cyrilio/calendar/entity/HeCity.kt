/*
 * Immutable record of seven required string fields, none with defaults.
 */
package com.cyrilio.calendar.entity

data class HeCity(
    val adcn: String,
    val aden: String,
    val ccn: String,
    val cen: String,
    val cid: String,
    val pcn: String,
    val pen: String
)
