/*
 * Every field has a default, with empty strings and both Boolean flags true, so no-argument
 * construction works.
 */
package com.cyrilio.calendar.entity

data class BirthdayCallback(val name: String = "", val birthday: String = "", val constellation: String = "", val birthAnimal: String = "", val remindTime: String = "", val needRemind: Boolean = true, val needRecurrence: Boolean = true)
