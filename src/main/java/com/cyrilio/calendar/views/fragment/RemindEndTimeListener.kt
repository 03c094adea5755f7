/*
 * Handles the end time picked for a repeating reminder. With the never-stop frequency, the picked
 * date is ignored: the field shows a fixed label, the detail suffix is cleared and the field takes
 * weight 1. A date before now only raises a toast and changes nothing. Otherwise the field shows
 * the date formatted in Asia/Shanghai time and the detail becomes an ICS UNTIL clause holding the
 * UTC date. The field then takes weight 2.
 */
package com.cyrilio.calendar.views.fragment

import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.cyrilio.calendar.R
import com.cyrilio.calendar.util.CalendarUtils
import com.dallaza.base.android.kotlin.util.ToastUtils
import java.util.Date
import java.util.TimeZone

class RemindEndTimeListener(private val fragment: CreateRemindFragment) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date?, v: View?) {
        // The params are edited in place and assigned back at the end, so the new weight takes
        // effect.
        val layoutParams = fragment.view!!.findViewById<TextView>(R.id.remind_end_time).layoutParams
                as ConstraintLayout.LayoutParams

        if (CreateRemindFragment.getFrequency(fragment) == RecurrenceEndType.NEVER_STOP) {
            fragment.view!!.findViewById<TextView>(R.id.remind_end_time).text = "永不结束"
            CreateRemindFragment.setRemindDetail(fragment, "")

            layoutParams.horizontalWeight = 1f
        } else if (date!!.time < Date().time) {
            ToastUtils.show(fragment.activity!!, "结束时间不能小于当前时间")
        } else {

            fragment.view!!.findViewById<TextView>(R.id.remind_end_time).text =
                    "结束于${CalendarUtils.formatDate(date = date, timeZone = TimeZone.getTimeZone("Asia/Shanghai"))}"
            CreateRemindFragment.setRemindDetail(fragment, ";UNTIL=${CalendarUtils.toIcsUtcString(date)}")

            layoutParams.horizontalWeight = 2f
        }

        // Assigning the params back requests a new layout with the changed weight.
        fragment.view!!.findViewById<TextView>(R.id.remind_end_time).layoutParams = layoutParams
    }
}
