/*
 * Lets the user edit an existing calendar reminder. initData reads a CalendarReminder from the
 * launching intent, fills the title, description, time, alert, recurrence and location views, and
 * splits the stored alert gaps and recurrence rule into mutable fields. initListener attaches
 * listener classes that are each handed the activity, and they read and change that state only
 * through the companion's static bridges. The end time picker reads endTime only when it is first
 * built, so it shows the stored end date only if initData has run before that.
 */
package com.cyrilio.calendar.views.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.support.constraint.ConstraintLayout
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.cyrilio.calendar.R
import com.cyrilio.calendar.database.CalendarReminder
import com.cyrilio.calendar.util.CalendarProvider
import com.cyrilio.calendar.util.CalendarUtils
import com.cyrilio.calendar.util.setVisible
import com.cyrilio.calendar.views.fragment.RecurrenceEndType
import com.cyrilio.calendar.views.widgets.selector.AlertFrequencySelector
import com.cyrilio.calendar.views.widgets.selector.AlertTypeSelector
import com.dallaza.base.android.kotlin.baseviews.BaseActivity
import com.dallaza.base.android.kotlin.util.AppLogger
import com.dallaza.base.android.kotlin.util.DisplayUtils
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@SuppressLint("SetTextI18n")
class UpdateReminderActivity : BaseActivity() {

    /**
     * Each private member is exposed as a static function taking the activity, so outside listener
     * classes can reach the editing state while the fields stay private.
     */
    companion object {
        // Bridges for the Java listener classes of this package.
        @JvmStatic fun getStartPickerOf(activity: UpdateReminderActivity) = activity.pvTimeLayout
        @JvmStatic fun getEndPickerOf(activity: UpdateReminderActivity) = activity.pvEndLayout
        /**
         * Unlike the getters above, these two build a new picker on every call instead of
         * returning the lazily cached one.
         */
        @JvmStatic fun createStartPickerOf(activity: UpdateReminderActivity) = activity.createStartPicker()
        @JvmStatic fun createEndPickerOf(activity: UpdateReminderActivity) = activity.createEndPicker()
        @JvmStatic fun getAlertTypeSelectorOf(activity: UpdateReminderActivity) = activity.alertTypeSelector
        @JvmStatic fun getAlertFrequencySelectorOf(activity: UpdateReminderActivity) = activity.alertFrequencySelector
        @JvmStatic fun getReminder(activity: UpdateReminderActivity) = activity.reminder
        @JvmStatic fun getRemindTime(activity: UpdateReminderActivity) = activity.remindTime
        @JvmStatic fun setRemindTime(activity: UpdateReminderActivity, time: Long) { activity.remindTime = time }
        @JvmStatic fun getFreqIndex(activity: UpdateReminderActivity) = activity.freqIndex
        @JvmStatic fun isRepeat(activity: UpdateReminderActivity) = activity.repeat
        @JvmStatic fun setRepeat(activity: UpdateReminderActivity, repeat: Boolean) { activity.repeat = repeat }
        @JvmStatic fun isFreqEnabled(activity: UpdateReminderActivity) = activity.freqEnable
        @JvmStatic fun setFreqEnabled(activity: UpdateReminderActivity, enable: Boolean) { activity.freqEnable = enable }
        @JvmStatic fun isAlertTypeEnabled(activity: UpdateReminderActivity) = activity.isOptional
        @JvmStatic fun setAlertTypeEnabled(activity: UpdateReminderActivity, enable: Boolean) { activity.isOptional = enable }
        @JvmStatic fun getAlertValue(activity: UpdateReminderActivity) = activity.type
        @JvmStatic fun getAlertMinutes(activity: UpdateReminderActivity) = activity.tempAlarmTime
        @JvmStatic fun setAlertMinutes(activity: UpdateReminderActivity, minutes: ArrayList<Long>) { activity.tempAlarmTime = minutes }
        @JvmStatic fun getRecurrenceType(activity: UpdateReminderActivity) = activity.rRuleEndType
        @JvmStatic fun setRecurrenceType(activity: UpdateReminderActivity, type: RecurrenceEndType) { activity.rRuleEndType = type }
        @JvmStatic fun getRruleBase(activity: UpdateReminderActivity) = activity.rRuleF
        @JvmStatic fun setRruleBase(activity: UpdateReminderActivity, rule: String) { activity.rRuleF = rule }
        @JvmStatic fun getUntilSuffix(activity: UpdateReminderActivity) = activity.rRuleS
        @JvmStatic fun setUntilSuffix(activity: UpdateReminderActivity, suffix: String) { activity.rRuleS = suffix }
    }

    /**
     * Public so the listener classes can look up views in this activity's layout.
     */
    fun findView(id: Int): View? = findViewById(id)

    /**
     * Assigned in initData from the intent extra; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reminder: CalendarReminder
    private var remindTime = 0L
    /**
     * Recurrence end in epoch milliseconds; 0 means the rule had no UNTIL part, and the end picker
     * then opens at the current time.
     */
    private var endTime = 0L
    private var freqIndex = 0
    private var repeat = false
    private var freqEnable = true
    private var isOptional = true
    /**
     * Holds the text of the last alert gap that is not a preset value, and stays empty when every
     * gap is a preset.
     */
    private var type: String = ""
    /**
     * Every alert gap parsed from the reminder; -1 is added when the reminder has no alarm.
     */
    private var tempAlarmTime: ArrayList<Long> = ArrayList()
    private var rRuleEndType: RecurrenceEndType = RecurrenceEndType.RECURRENCE_STOP
    /**
     * rRuleF is the rule before ";UNTIL=" and rRuleS is ";UNTIL=…" or empty, so rRuleF + rRuleS
     * rebuilds the rule: "FREQ=DAILY;UNTIL=20301231T000000Z" gives "FREQ=DAILY" and
     * ";UNTIL=20301231T000000Z".
     */
    private var rRuleF: String = ""
    private var rRuleS: String = ""
    /**
     * Seeds the start picker's initial date and is set from the reminder in initData.
     */
    private val remindCal = Calendar.getInstance()

    private val alertTypeSelector: AlertTypeSelector by lazy {
        AlertTypeSelector()
    }

    private val alertFrequencySelector: AlertFrequencySelector by lazy {
        AlertFrequencySelector()
    }

    /**
     * Built on first access, which happens in initListener when the dismiss listener is attached.
     */
    private val pvTimeLayout: TimePickerView by lazy {
        createStartPicker()
    }

    private val pvEndLayout: TimePickerView by lazy {
        createEndPicker()
    }

    // True when the gap is not one of the preset alert options
    private fun isOptional(time: Long): Boolean {
        // For example, 1440 gives false because it is a preset, while 10 gives true.
        return when (time) {
            -1L, 0L, 5L, 15L, 30L, 60L, 1440L, 4320L -> false
            else -> true
        }
    }

    private fun createStartPicker(): TimePickerView {
        val builder = TimePickerBuilder(this, ReminderTimePickListener(this))
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Calendar months are zero-based, so the range runs from 1 Jan 1901 to 31 Dec 2099,
        // keeping the current time of day.
        startDate.set(1901, 0, 1)
        endDate.set(2099, 11, 31)

        // The type flags show year, month, day, hour and minute but hide seconds, and tapping
        // outside does not dismiss the picker.
        return builder.setDate(remindCal).setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.reminder_pick_view, ReminderPickerSetup(this))
                .setType(booleanArrayOf(true, true, true, true, true, false))
                .setOutSideCancelable(false).isCenterLabel(false).setDividerColor(Color.GRAY).build()
    }

    private fun createEndPicker(): TimePickerView {
        val builder = TimePickerBuilder(this, EndTimeSelectListener(this))
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate.set(1901, 0, 1)
        endDate.set(2099, 11, 31)

        val selectedDate = Calendar.getInstance()
        // Only a parsed UNTIL date replaces the default of now.
        if (endTime != 0L) selectedDate.time = Date(endTime)
        return builder.setDate(selectedDate).setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pick_end_time_view, ReminderPickerInitializer(this))
                .setType(booleanArrayOf(true, true, true, true, true, false)).setOutSideCancelable(false).isCenterLabel(false).setDividerColor(Color.GRAY).build()
    }

    override fun initData(savedInstanceState: Bundle?) {
        val result = intent.getParcelableExtra<Parcelable>("com.calendar.reminder_update")
        // The cast fails if the extra is missing or is not a CalendarReminder.
        reminder = (result as CalendarReminder)
        AppLogger.i(reminder.toString())

        val screenHeight = DisplayUtils.getScreenHeight(this)

        val title: EditText = findViewById(R.id.update_remind_title)
        title.setText(reminder.title)

        val description: EditText = findViewById(R.id.update_remind_remark)
        description.setText(reminder.description)

        remindCal.timeInMillis = reminder.remindTime
        remindTime = reminder.remindTime
        val time: TextView = findViewById(R.id.update_remind_time)
        time.text = CalendarUtils.formatTimestamp(timestamp = reminder.remindTime)

        repeat = reminder.hasAlarm

        reminder.rRule.apply {
            // Text after a second ";UNTIL=" would be dropped, because only the pieces at indexes 0
            // and 1 are kept.
            rRuleF = if (this.contains(";UNTIL=")) split(";UNTIL=")[0] else this
            rRuleS = if (this.contains(";UNTIL="))
                ";UNTIL=" + split(";UNTIL=")[1] else ""
        }

        val type: TextView = findViewById(R.id.update_remind_type)

        reminder.remindGaps.apply {
            type.text = if (reminder.hasAlarm) {
                if (contains(",")) {
                    tempAlarmTime.clear()
                    val alarms = split(",")
                    alarms.forEach {
                        // toLong throws NumberFormatException for any entry that is not a plain
                        // integer, such as " 15" with a space.
                        tempAlarmTime.add(it.toLong())
                        if (isOptional(it.toLong())) this@UpdateReminderActivity.type = it
                    }
                    "多次提醒"
                } else {
                    // The single-gap branches add to the list without clearing it, because the
                    // list is still empty here.
                    if (toLong() == 0L) {
                        tempAlarmTime.add(0L)
                        "正点提醒"
                    } else {
                        tempAlarmTime.add(toLong())
                        if (isOptional(toLong())) this@UpdateReminderActivity.type = this
                        CalendarUtils.formatAdvanceTime(toLong())
                    }
                }
            } else {
                tempAlarmTime.add(-1L)
                "不提醒"
            }
        }

        val frequency: TextView = findViewById(R.id.update_remind_freq)

        // freqType maps to freqIndex as 0→1, 1→2, 3→4, and 2→3 when interval > 0 or 2→5 otherwise;
        // null, other values or an empty rule give 0. For example, freqType 2 with interval 0
        // gives 5.
        val freqText = if (reminder.rRule.isNotEmpty()) {
            reminder.rRule.run {
                val model = CalendarProvider.instance.parseRRule(this)
                freqIndex = model?.freqType.run {
                    this?.let {
                        when (it) {
                            0 -> 1
                            1 -> 2
                            2 -> {
                                if ((model?.interval ?: 0) > 0) 3 else 5
                            }
                            3 -> 4
                            else -> 0
                        }
                    } ?: 0
                }

                // Drop the leading start date from the rule description
                CalendarProvider.instance.describeRRule(this, reminder.remindTime).run {
                    // Splits the description on its leading date clause and keeps the text after
                    // it.
                    Regex("自[0-9]{4}年[0-9]{1,2}月[0-9]{1,2}日，").split(this, 0)[1]
                }
            }
        } else {
            freqIndex = 0
            "不重复"
        }

        frequency.text = freqText

        val endTimeText: TextView = findViewById(R.id.update_remind_end_time)
        val etParams = endTimeText.layoutParams as ConstraintLayout.LayoutParams
        endTimeText.setVisible(reminder.rRule.isNotEmpty())
        // This checks "UNTIL" without the semicolon, and rRuleS set here replaces the value
        // derived above.
        endTimeText.text = if (reminder.rRule.contains("UNTIL")) {
            // A weight of 2 gives the end-date label more width than the plain label, which uses
            // 1.
            etParams.horizontalWeight = 2F
            endTimeText.layoutParams = etParams

            // "…;UNTIL=20301231T000000Z" yields "20301231T000000", which parseRRuleUntil turns
            // into endTime.
            val end = reminder.rRule.split("UNTIL=")[1].split("Z")[0]
            endTime = CalendarUtils.parseRRuleUntil(rRuleUntil = end).time
            rRuleS = ";UNTIL=" + end + "Z"
            rRuleEndType = RecurrenceEndType.RECURRENCE_STOP

            // Shown in Asia/Shanghai time, as the end time picker's label is.
            "结束于${CalendarUtils.formatDate(date = Date(endTime), timeZone = TimeZone.getTimeZone("Asia/Shanghai"))}"
        } else {
            etParams.horizontalWeight = 1F
            endTimeText.layoutParams = etParams
            rRuleEndType = RecurrenceEndType.NEVER_STOP

            "永不结束"
        }

        val location: EditText = findViewById(R.id.update_remind_location)
        location.setText(reminder.location)

        // Both selectors span the full width and open at the bottom with two fifths of the screen
        // height, for example 768 px on a 1920 px screen.
        alertTypeSelector.setWindowAttributes(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight.times(2).div(5),
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, R.style.ReminderPickerWindowAnim)
        alertFrequencySelector.setWindowAttributes(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight.times(2).div(5),
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, R.style.ReminderPickerWindowAnim)

    }

    override fun getLayoutId() = R.layout.activity_update_reminder

    override fun initListener() {
        findViewById<TextView>(R.id.cancel_update).setOnClickListener(CloseActivityClickListener(this))

        findViewById<TextView>(R.id.save_update).setOnClickListener(SaveClickListener(this))

        findViewById<TextView>(R.id.update_remind_time).setOnClickListener(TimeClickListener(this))

        // Dismiss handlers are registered here, which forces both lazy pickers to be built when
        // listeners are set up.
        pvTimeLayout.setOnDismissListener(TimeResetConsumer(this))

        findViewById<TextView>(R.id.update_remind_end_time).setOnClickListener(EndTimeClickListener(this))

        pvEndLayout.setOnDismissListener(EndTimeResetConsumer(this))

        findViewById<TextView>(R.id.update_remind_type).setOnClickListener(TypeClickListener(this))

        // The listener objects are cast to Kotlin function types, so the cast throws during setup
        // if a class does not implement the matching function interface.
        alertTypeSelector.setOnTimesSelected(TypeCallback(this) as (ArrayList<Long>) -> Unit)
        alertTypeSelector.setOnDismissListener(TypeResetAction(this))

        findViewById<TextView>(R.id.update_remind_freq).setOnClickListener(FrequencyClickListener(this))

        // The callback receives a flag and two strings, which the listener class writes back
        // through the bridges such as setRepeat and setRruleBase.
        alertFrequencySelector.setCallback(FrequencyCallback(this) as (Boolean, String, String) -> Unit)
        alertFrequencySelector.setOnDismissListener(FrequencyColorResetAction(this))
    }
}
