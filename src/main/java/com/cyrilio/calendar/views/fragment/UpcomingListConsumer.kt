/*
 * Passes an upcoming-event list emitted by an RxJava stream straight to the upcoming fragment's
 * adapter, with no empty-state handling.
 */
package com.cyrilio.calendar.views.fragment

import com.cyrilio.calendar.database.CalendarUpcoming
import io.reactivex.functions.Consumer

class UpcomingListConsumer<T>(private val fragment: SubUpcomingFragment) : Consumer<T> {
    override fun accept(list: T) {
        showUpcoming(list as List<CalendarUpcoming>?)
    }

    fun showUpcoming(upcoming: List<CalendarUpcoming>?) {

        SubUpcomingFragment.getUpcomingAdapterFor(fragment).setData(upcoming as ArrayList<CalendarUpcoming>)
    }

}
