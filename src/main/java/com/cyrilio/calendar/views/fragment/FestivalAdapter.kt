/*
 * Binds each festival name into an item_festival row by setting its festival_name text; the base
 * adapter is created with null as its initial data.
 */
package com.cyrilio.calendar.views.fragment

import android.content.Context
import android.view.View
import android.widget.TextView
import com.cyrilio.calendar.R
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter

/**
 * The festival names of the selected day, one chip each.
 */
class FestivalAdapter(fragment: PerpetualCalendarFragment, context: Context) : BaseRecyclerAdapter<String>(context, null) {
    /**
     * Every row uses this one layout, whatever the view type.
     */
    override fun getLayoutRes(viewType: Int) = R.layout.item_festival

    override fun bindItemView(holderView: View, itemData: String, position: Int) {
        holderView.findViewById<TextView>(R.id.festival_name).text = itemData
    }
}
