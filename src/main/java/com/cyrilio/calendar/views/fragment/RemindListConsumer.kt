/*
 * Receives a reminder list from an RxJava stream. It toggles the empty-state image when present,
 * then gives the list to the fragment's adapter.
 */
package com.cyrilio.calendar.views.fragment

import android.widget.ImageView
import com.cyrilio.calendar.R
import com.cyrilio.calendar.database.CalendarReminder
import com.cyrilio.calendar.util.setVisible
import io.reactivex.functions.Consumer

class RemindListConsumer<T>(private val fragment: SubRemindFragment) : Consumer<T> {
    override fun accept(list: T) {
        showReminders(list as List<CalendarReminder>?)
    }

    fun showReminders(data: List<CalendarReminder>?) {

        // The image is updated only when the view exists and contains it. The adapter update below
        // runs either way.
        if (fragment.view?.findViewById<ImageView>(R.id.empty_img) != null) {
            fragment.view!!.findViewById<ImageView>(R.id.empty_img).setVisible(data == null || data.isEmpty())
        }

        SubRemindFragment.getAdapterFor(fragment).setData(data as ArrayList<CalendarReminder>)
    }

}
