/*
 * Renders the result of a 宜 or 忌 day query. It shows the empty view when nothing matches and fills
 * the result adapter. It writes a count sentence into the header with the number coloured, scrolls
 * the list back to the first item, and logs the query with its range and results.
 */
package com.cyrilio.calendar.views.activity

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.cyrilio.calendar.util.setVisible
import com.cyrilio.lunar.model.YiJiQueryData
import com.dallaza.base.android.kotlin.util.AppLogger
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_inquiry_detail.*
import kotlinx.android.synthetic.main.layout_inquiry_head.view.*

class InquiryResultConsumer(
    private val activity: InquiryDetailActivity,
    private val weekendOnly: Boolean,
    private val startDate: IntArray,
    private val endDate: IntArray
) : Consumer<ArrayList<YiJiQueryData>> {

    override fun accept(data: ArrayList<YiJiQueryData>) {
        activity.empty_data.setVisible(data.isEmpty())
        InquiryDetailActivity.getInquiryResultAdapter(activity).setData(data)

        // Inquiry state 0 picks 宜 and any other value picks 忌. The prefix ends right before the
        // count, so prefix.length is where the digits start.
        val prefix =
            "近期${if (InquiryDetailActivity.getInquiryState(activity) == 0) "宜" else "忌"}${InquiryDetailActivity.getInquiryStr(activity)}的日子共有"
        val value = data.size.toString()
        // For 12 results the span runs from prefix.length to prefix.length + 2. Only the two
        // digits are coloured and the trailing 天 stays plain.
        val dayCount = SpannableString("$prefix${value}天").apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FFCB0001")),
                prefix.length,
                "$prefix$value".length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        InquiryDetailActivity.getHeadView(activity).apply {
            inquiry_days.text = dayCount
        }

        // Jumps to the first row so a new result is not shown at the old scroll position. The list
        // must use a LinearLayoutManager for this cast.
        activity.inquiry_result_list.apply {
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
        }

        // The value at index 1 of each date array is printed plus one, so a stored 0 shows as 1.
        AppLogger.log("Query ${if (InquiryDetailActivity.getInquiryState(activity) == 0) "宜" else "忌"}${InquiryDetailActivity.getInquiryStr(activity)}; ${if (weekendOnly) "只看周末" else "查看全部"}; From ${startDate[0]}-${startDate[1] + 1}-${startDate[2]} to ${endDate[0]}-${endDate[1] + 1}-${endDate[2]}, value count: ${data.size}, value items: ${data}")
    }
}
