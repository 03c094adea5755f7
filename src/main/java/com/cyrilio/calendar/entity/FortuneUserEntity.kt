/*
 * Immutable user record; only name and birthday have no default value.
 */
package com.cyrilio.calendar.entity

data class FortuneUserEntity(
    val name: String,
    val gender: String = "男",
    val birthday: String,
    val birthTime: String = "",
    val phone: String = ""
)
