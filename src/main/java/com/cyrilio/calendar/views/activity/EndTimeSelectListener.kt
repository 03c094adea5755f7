/*
 * Applies a picked end date to the reminder's recurrence. It sets the end-time label text, the
 * UNTIL suffix stored through UpdateReminderActivity, and the label's horizontal weight in its
 * ConstraintLayout. A never-stop end type ignores the picked date. Otherwise the date must not be
 * earlier than now.
 */
package com.cyrilio.calendar.views.activity

import android.support.constraint.ConstraintLayout
import android.view.View
import com.cyrilio.calendar.util.CalendarUtils
import com.cyrilio.calendar.views.fragment.RecurrenceEndType
import com.dallaza.base.android.kotlin.util.ToastUtils
import kotlinx.android.synthetic.main.activity_update_reminder.*
import java.util.Date
import java.util.TimeZone

class EndTimeSelectListener(private val activity: UpdateReminderActivity) : com.bigkoo.pickerview.listener.OnTimeSelectListener {

    override fun onTimeSelect(date: Date?, v: View?) {
        val params = activity.update_remind_end_time.layoutParams as ConstraintLayout.LayoutParams

        // The never-stop case clears the suffix so the rule gets no UNTIL part, and it narrows the
        // label to weight 1.
        if (UpdateReminderActivity.getRecurrenceType(activity) == RecurrenceEndType.NEVER_STOP) {
            activity.update_remind_end_time.text = "永不结束"
            UpdateReminderActivity.setUntilSuffix(activity, "")

            params.horizontalWeight = 1f
        } else {
            // date is dereferenced only in this branch. A past date shows a toast and leaves the
            // text, the suffix and the weight unchanged.
            if (date!!.time < Date().time) {
                ToastUtils.toast(activity, "结束时间不能小于当前时间")
            } else {
                activity.update_remind_end_time.text =
                    "结束于".plus(CalendarUtils.formatDate(date = date, timeZone = TimeZone.getTimeZone("Asia/Shanghai")))
                UpdateReminderActivity.setUntilSuffix(activity, ";UNTIL=".plus(CalendarUtils.toIcsUtcString(date)))
                params.horizontalWeight = 2f
            }
        }

        // Assigning the params back makes the view lay out again, so a changed weight takes
        // effect. In the past-date case the unchanged weight is simply reapplied.
        activity.update_remind_end_time.layoutParams = params
    }
}
