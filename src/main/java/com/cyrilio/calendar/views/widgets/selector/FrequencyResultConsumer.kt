/*
 * Turns a set of picked weekday indices (0 for Sunday through 6 for Saturday) into an iCalendar
 * recurrence rule and a Chinese label. It stores the rule on the fragment, marks position 5 in the
 * fragment's frequency list, and hands both rule and label to the fragment's resultCallback when
 * one is set.
 */
package com.cyrilio.calendar.views.widgets.selector

import com.cyrilio.calendar.event.FreqWeeksContent
import io.reactivex.functions.Consumer

internal class FrequencyResultConsumer<T>(private val fragment: AlertFrequencySelectFragment) : Consumer<FreqWeeksContent> {
    override fun accept(t: FreqWeeksContent) {
        fragment.selectedFrequency = 5
        fragment.frequencyAdapter.setSelectedPosition(fragment.selectedFrequency)

        // 根据星期子项选择构建提醒频率选项
        if (t.weeks.size == 7) {
            fragment.selectedText = "FREQ=DAILY;INTERVAL=1"
            fragment.resultCallback?.invoke(true, "每天重复", fragment.selectedText)
        } else if (t.weeks.size == 5 && t.weeks.contains(1) && t.weeks.contains(2)
            && t.weeks.contains(3) && t.weeks.contains(4) && t.weeks.contains(5)
        ) {
            fragment.selectedText = "FREQ=WEEKLY;WKST=SU;BYDAY=MO,TU,WE,TH,FR"
            fragment.resultCallback?.invoke(true, "工作日重复", fragment.selectedText)
        } else {
            fragment.selectedText = "FREQ=WEEKLY;WKST=SU;BYDAY="
            val subText = StringBuilder("每周")

            // Days are appended in fixed Sunday-to-Saturday order whatever their order in weeks,
            // so {6, 0} gives BYDAY=SU,SA and the label 每周日、六重复.
            if (t.weeks.contains(0)) {
                subText.append("日、")
                fragment.selectedText += "SU,"
            }
            if (t.weeks.contains(1)) {
                subText.append("一、")
                fragment.selectedText += "MO,"
            }
            if (t.weeks.contains(2)) {
                subText.append("二、")
                fragment.selectedText += "TU,"
            }
            if (t.weeks.contains(3)) {
                subText.append("三、")
                fragment.selectedText += "WE,"
            }
            if (t.weeks.contains(4)) {
                subText.append("四、")
                fragment.selectedText += "TH,"
            }
            if (t.weeks.contains(5)) {
                subText.append("五、")
                fragment.selectedText += "FR,"
            }
            if (t.weeks.contains(6)) {
                subText.append("六、")
                fragment.selectedText += "SA,"
            }

            // Drops the comma and the 、 left after the last day, so at least one day must have
            // been appended.
            fragment.selectedText = fragment.selectedText.substring(0, fragment.selectedText.length - 1)
            fragment.resultCallback?.invoke(true, "${subText.substring(0, subText.length - 1)}重复", fragment.selectedText)
        }
    }
}
