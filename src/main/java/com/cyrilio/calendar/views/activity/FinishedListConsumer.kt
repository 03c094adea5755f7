/*
 * Takes finished upcoming entries from an RxJava stream, shows the no-history view when the list
 * is empty, and hands the list to the activity's upcoming adapter.
 */
package com.cyrilio.calendar.views.activity

import com.cyrilio.calendar.database.CalendarUpcoming
import com.cyrilio.calendar.util.setVisible
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_finished_upcoming_list.*
import java.util.ArrayList

class FinishedListConsumer(private val activity: FinishedUpcomingListActivity) : Consumer<List<CalendarUpcoming>> {

    override fun accept(data: List<CalendarUpcoming>) {
        updateList(data)
    }

    private fun updateList(upcomings: List<CalendarUpcoming>) {
        activity.no_history.setVisible(upcomings.isEmpty())
        val adapter = FinishedUpcomingListActivity.getUpcomingAdapter(activity)
        // The list must be an ArrayList at runtime, or this cast throws.
        adapter.setData(upcomings as ArrayList<CalendarUpcoming>)
    }
}
