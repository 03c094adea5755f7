/*
 * Takes an instance list emitted by an RxJava stream and gives it to the perpetual-calendar
 * fragment's instance adapter. It then scrolls the instance list back to its first row.
 */
package com.cyrilio.calendar.views.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.cyrilio.calendar.R
import com.cyrilio.calendar.entity.CalendarInstance
import io.reactivex.functions.Consumer

class InstanceListConsumer<T>(private val fragment: PerpetualCalendarFragment) : Consumer<T> {
    override fun accept(instances: T) {
        showInstances(instances as List<CalendarInstance>?)
    }

    fun showInstances(list: List<CalendarInstance>?) {
        PerpetualCalendarFragment.getInstanceAdapterStatic(fragment).setData(list as ArrayList<CalendarInstance>)

        // The offset call also puts the first row flush with the top of the list, so a new list
        // never opens part-way down.
        fragment.view!!.findViewById<RecyclerView>(R.id.instance_list).scrollToPosition(0)
        (fragment.view!!.findViewById<RecyclerView>(R.id.instance_list).layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(0, 0)
    }
}
