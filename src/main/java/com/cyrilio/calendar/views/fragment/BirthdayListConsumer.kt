/*
 * Receives a birthday list from an RxJava stream and shows it in its fragment: the empty-state
 * image is toggled first, then the list goes to the fragment's adapter.
 */
package com.cyrilio.calendar.views.fragment

import android.widget.ImageView
import com.cyrilio.calendar.R
import com.cyrilio.calendar.database.CalendarBirthday
import com.cyrilio.calendar.util.setVisible
import io.reactivex.functions.Consumer

class BirthdayListConsumer<T>(private val fragment: SubBirthdayFragment) : Consumer<T> {
    override fun accept(list: T) {
        showBirthdays(list as List<CalendarBirthday>?)
    }

    fun showBirthdays(data: List<CalendarBirthday>?) {

        // The image shows for both a null and an empty list.
        fragment.view!!.findViewById<ImageView>(R.id.empty_img).setVisible(data == null || data.isEmpty())

        fragment.adapter.setData(data as ArrayList<CalendarBirthday>)
    }
}
