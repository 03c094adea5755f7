package com.cyrilio.calendar.views.fragment

import android.content.Context
import android.support.v7.widget.GridLayoutManager

/**
 * Four festival chips a row; the chips do not scroll, only the list around them does.
 */
class FestivalLayoutManager(fragment: PerpetualCalendarFragment, context: Context) : GridLayoutManager(context, 4) {
    override fun canScrollVertically() = false

    override fun canScrollHorizontally() = false
}
