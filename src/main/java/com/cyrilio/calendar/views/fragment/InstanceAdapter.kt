/*
 * Fills each item_instance row from a CalendarInstance: the start is formatted as a 24-hour time
 * through CalendarUtils.formatTimestamp, and the title is shown as it is.
 */
package com.cyrilio.calendar.views.fragment

import android.content.Context
import android.view.View
import android.widget.TextView
import com.cyrilio.calendar.R
import com.cyrilio.calendar.entity.CalendarInstance
import com.cyrilio.calendar.util.CalendarUtils
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter

/**
 * The selected day's calendar instances: start time and title.
 */
class InstanceAdapter(fragment: PerpetualCalendarFragment, context: Context) : BaseRecyclerAdapter<CalendarInstance>(context, null) {
    override fun getLayoutRes(viewType: Int) = R.layout.item_instance

    override fun bindItemView(holderView: View, itemData: CalendarInstance, position: Int) {
        // The "HH:mm" pattern gives times such as 09:05 or 21:30, with no date; formatTimestamp
        // decides how start is read.
        holderView.findViewById<TextView>(R.id.instance_time).text = CalendarUtils.formatTimestamp("HH:mm", itemData.start)
        holderView.findViewById<TextView>(R.id.instance_content).text = itemData.title
    }
}
