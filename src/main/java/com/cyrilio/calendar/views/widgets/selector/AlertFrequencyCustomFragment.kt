/*
 * Shows a four-column grid of weekday cells whose picked state lives in mFlags, seven booleans
 * with Sunday at index 0. initViews sets only today's flag and builds the adapter that paints each
 * cell from its flag. afterInit then wires the cancel, confirm and item-click listeners, so it
 * needs initViews to have assigned the adapter first.
 */
package com.cyrilio.calendar.views.widgets.selector

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.cyrilio.calendar.R
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter
import com.dallaza.base.android.kotlin.baseviews.BaseFragment
import java.util.Calendar

class AlertFrequencyCustomFragment : BaseFragment() {
    internal lateinit var mFreqWeekAdapter: BaseRecyclerAdapter<String>
    /**
     * Holds one flag per weekday; bindItemView indexes it by adapter position, so the week list
     * must not hold more than seven entries.
     */
    internal val mFlags = ArrayList<Boolean>()

    companion object {
        @JvmStatic fun getFlags(fragment: AlertFrequencyCustomFragment) = fragment.mFlags
        @JvmStatic fun getWeekAdapter(fragment: AlertFrequencyCustomFragment) = fragment.mFreqWeekAdapter
        @JvmStatic fun isOtherSelected(fragment: AlertFrequencyCustomFragment, index: Int) = fragment.hasOtherSelected(index)
        @JvmStatic fun getSelectedIndices(fragment: AlertFrequencyCustomFragment) = fragment.collectSelectedIndices()
    }

    override fun getLayoutId(): Int = R.layout.load_frequency_cus

    override fun initViews(savedInstanceState: Bundle?) {
        val context = activity!!
        val weeks = context.resources.getStringArray(R.array.week_day)
        val currentDay = Calendar.getInstance()[Calendar.DAY_OF_WEEK]

        mFlags.clear()
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so on a Wednesday (4)
        // only index 3 starts true.
        for (i in 0..6)
            mFlags.add(i == currentDay - 1)

        mFreqWeekAdapter = object : BaseRecyclerAdapter<String>(context, weeks.toMutableList() as ArrayList<String>) {
            override fun getLayoutRes(viewType: Int): Int = R.layout.item_frequency_week

            override fun bindItemView(
                itemView: View,
                t: String,
                position: Int
            ) {
                itemView.findViewById<TextView>(R.id.freq_week).text = t
                itemView.findViewById<TextView>(R.id.freq_week)
                    .setBackgroundResource(if (mFlags[position]) R.drawable.shape_cell_sign_picked else R.drawable.week_sign_normal)
            }
        }

        view!!.findViewById<RecyclerView>(R.id.week_select_list).adapter = mFreqWeekAdapter
        // Four columns lay the seven days out in a row of four and a row of three.
        view!!.findViewById<RecyclerView>(R.id.week_select_list).layoutManager =
            GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
    }

    override fun afterInit() {
        //取消
        view!!.findViewById<TextView>(R.id.cus_cancel_pick)
            .setOnClickListener(DismissClickListener.INSTANCE)

        //完成
        view!!.findViewById<TextView>(R.id.cus_ensure_pick)
            .setOnClickListener(CustomFrequencyClickListener(this))

        //选择
        mFreqWeekAdapter.setOnItemClick(FrequencyToggleFunction(this) as (Int, View) -> Unit)
    }


    /*
    * 内部函数
     */
    internal fun hasOtherSelected(selectedPosition: Int): Boolean {
        // Returns true if any day other than selectedPosition is picked, and the return inside
        // forEachIndexed leaves the whole function at the first match. With only index 2 set,
        // passing 2 gives false.
        mFlags.forEachIndexed { index, item ->
            if (item && index != selectedPosition)
                return true
        }
        return false
    }

    /**
     * Gives the indices of picked days in ascending order, so flags set at 1 and 5 give [1, 5].
     */
    internal fun collectSelectedIndices(): ArrayList<Int> {
        val items = ArrayList<Int>()
        mFlags.forEachIndexed { index, flag -> if (flag) items.add(index) }
        return items
    }
}
