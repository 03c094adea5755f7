/*
 * Splits the width of the LinearLayout with id timepicker among its child columns by changing
 * their layout weights.
 */
package com.cyrilio.calendar.util

import android.view.View
import android.widget.LinearLayout
import com.cyrilio.calendar.R

object TimePickerHelper {

    // Sets the layout weight of the first time picker column and of all columns after it
    fun applyWeights(v: View, calendarSystem: Boolean) {
        val trailer = v.findViewById<LinearLayout>(R.id.timepicker).getChildAt(0)

        var params = trailer.layoutParams as LinearLayout.LayoutParams
        // With calendarSystem true and three columns, the weights are .8, 1 and 1, so the first
        // column gets .8/2.8, about 29% of the shared space. With it false they are 1, 1.1 and
        // 1.1.
        params.weight = if (calendarSystem) .8f else 1f
        // The params are assigned back so that the view is laid out again with the new weight.
        trailer.layoutParams = params

        for (i in 1 until v.findViewById<LinearLayout>(R.id.timepicker).childCount) {
            val middle = v.findViewById<LinearLayout>(R.id.timepicker).getChildAt(i)
            params = middle.layoutParams as LinearLayout.LayoutParams
            params.weight = if (calendarSystem) 1f else 1.1f
            middle.layoutParams = params
        }
    }
}
