/*
 * Lists the categories from LunarJNI.getYiJiCategories(), each row holding a three-column grid of
 * its cells that does not scroll on its own. A row starts folded to at most nine cells. Its
 * more-action text passes the fold flag, both cell lists and the row position to
 * InquiryExpandClickListener. Taps on a cell go to InquiryDetailOpenListener. The state stored in
 * the arguments by instance() is read in initViews and picks the cell text color at bind time.
 */
package com.cyrilio.calendar.views.fragment

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyrilio.calendar.R
import com.cyrilio.calendar.util.setVisible
import com.cyrilio.calendar.views.widgets.SmoothScrollerLinearLayoutManager
import com.cyrilio.lunar.LunarJNI
import com.cyrilio.lunar.model.Cell
import com.cyrilio.lunar.model.YiJiCategory
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter
import com.dallaza.base.android.kotlin.baseviews.BaseFragment
import com.dallaza.base.android.kotlin.util.AppLogger
import kotlin.jvm.internal.Ref

class InquiryFragment : BaseFragment() {

    companion object {

        /**
         * initViews reads the state back under the same key, so the two key strings must match.
         */
        fun instance(state: Int): InquiryFragment {
            val args = Bundle()
            args.putInt("com.calendar.inquiry_state", state)
            return InquiryFragment().apply {
                arguments = args
            }
        }

        /**
         * These give code outside this class access to the private state and adapter.
         */
        @JvmStatic fun getInquiryState(fragment: InquiryFragment) = fragment.inquiryState
        @JvmStatic fun getInquiryAdapter(fragment: InquiryFragment) = fragment.categoryAdapter

    }

    /**
     * Null until initViews runs. Any value other than 0 or 1 leaves the cell text color as the
     * layout sets it.
     */
    private var inquiryState: Int? = null
    /**
     * Lazy because building the adapter needs activity!!, which is only non-null once the fragment
     * is attached. It is first touched in initViews.
     */
    private val categoryAdapter by lazy { createInquiryAdapter() }

    override fun getLayoutId() = 2131492945

    override fun initViews(bundle: Bundle?) {
        // Stays null without arguments; Bundle.getInt gives 0 when only the key is missing.
        inquiryState = arguments?.getInt("com.calendar.inquiry_state")

        view!!.findViewById<RecyclerView>(R.id.inquiry_list)
                .layoutManager = SmoothScrollerLinearLayoutManager(activity!!, RecyclerView.VERTICAL, false)

        view!!.findViewById<RecyclerView>(R.id.inquiry_list).adapter = categoryAdapter

        // The categories come from the native lunar library through LunarJNI.
        categoryAdapter.setData(LunarJNI.getYiJiCategories())
        AppLogger.log(LunarJNI.getYiJiCategories())
    }

    private fun createInquiryAdapter(): BaseRecyclerAdapter<YiJiCategory> =
            object : BaseRecyclerAdapter<YiJiCategory>(activity!!) {
                override fun getLayoutRes(viewType: Int) = 2131492985

                override fun bindItemView(itemView: View, t: YiJiCategory, position: Int) {
                    // A new flag on every bind, starting false (folded). Only this row's click
                    // listener shares it, so a rebound row always starts folded.
                    val expanded = Ref.BooleanRef()

                    itemView.findViewById<TextView>(R.id.inquiry_category_top).text = t.name
                    // The toggle shows only when there are more than nine cells. For example, 12
                    // cells show it and 9 cells do not.
                    itemView.findViewById<TextView>(R.id.more_action).setVisible(t.data.size > 9)

                    val data = t.data
                    // Only the first nine cells are shown while the category is folded
                    val list = ArrayList<Cell>()
                    // Copies min(size, 9) cells. With 12 cells it copies indices 0 to 8; with 4
                    // cells it copies all four.
                    for (i in 0 until if (t.data.size > 9) 9 else t.data.size) {
                        list.add(t.data[i])
                    }

                    // Rows 1 to 5 each get their own label image. Row 0 and any row past 5 share
                    // the fallback.
                    itemView.findViewById<ImageView>(R.id.inquiry_label).setImageResource(when (position) {
                        1 -> 2131230966
                        2 -> 2131230969
                        3 -> 2131230964
                        4 -> 2131230968
                        5 -> 2131230967
                        else -> 2131230965
                    })

                    // Scrolling is disabled both ways, so drags move the outer list instead of the
                    // grid.
                    itemView.findViewById<RecyclerView>(R.id.inquiry_categories).layoutManager =
                            object : GridLayoutManager(context, 3, RecyclerView.VERTICAL, false) {
                                override fun canScrollHorizontally() = false

                                override fun canScrollVertically() = false
                            }

                    val childAdapter = object : BaseRecyclerAdapter<Cell>(context, list) {
                        override fun getLayoutRes(viewType: Int) = 2131492984

                        override fun bindItemView(itemView: View, t: Cell, position: Int) {
                            itemView.findViewById<TextView>(R.id.inquiry_category).text = t.name

                            // Reads the fragment's state at each bind. Null or any other value
                            // leaves the color untouched.
                            when (inquiryState) {
                                0 -> itemView.findViewById<TextView>(R.id.inquiry_category)
                                        .setTextColor(context.resources.getColor(2131099713))
                                1 -> itemView.findViewById<TextView>(R.id.inquiry_category)
                                        .setTextColor(context.resources.getColor(2131099708))
                            }
                        }
                    }

                    itemView.findViewById<RecyclerView>(R.id.inquiry_categories).adapter = childAdapter

                    // Unfolding shows the full data, folding the nine-cell list; the label follows
                    // and the outer list scrolls to this row.
                    itemView.findViewById<TextView>(R.id.more_action).setOnClickListener(
                            InquiryExpandClickListener(this@InquiryFragment, expanded, itemView, childAdapter, data, list, position))

                    // Cell taps go to InquiryDetailOpenListener, cast to the (position, view)
                    // callback type that setOnItemClick takes.
                    childAdapter.setOnItemClick(InquiryDetailOpenListener(this@InquiryFragment, childAdapter) as (Int, View) -> Unit)
                }
            }

    /**
     * Both calls target the first row. The offset call also puts its top edge flush with the top
     * of the list.
     */
    fun scrollToTop() {
        view!!.findViewById<RecyclerView>(R.id.inquiry_list).scrollToPosition(0)

        (view!!.findViewById<RecyclerView>(R.id.inquiry_list).layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(0, 0)
    }

    /**
     * Scrolls only far enough to bring the row into view, with no offset alignment.
     */
    fun scrollToPosition2(position: Int) {
        view!!.findViewById<RecyclerView>(R.id.inquiry_list).scrollToPosition(position)
    }

}
