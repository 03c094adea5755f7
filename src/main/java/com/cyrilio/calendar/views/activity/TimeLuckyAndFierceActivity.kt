/*
 * Lists the twelve two-hour periods of one day, each with its clash, god positions, lucky or
 * unlucky nature and a coloured list of gods. initView reads a solar date from the intent, falling
 * back to today, converts it to a lunar date with LunarJNI and loads the hour data for that day's
 * stem-branch into a lazily built adapter. onResume then picks the current period from the hour in
 * Asia/Shanghai, marks it selected and scrolls it to the top. The adapter takes each row's branch
 * name and time range from its position, so position 0 must be the period starting at 23:00.
 */
package com.cyrilio.calendar.views.activity

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.cyrilio.calendar.R
import com.cyrilio.calendar.util.CalendarUtils
import com.cyrilio.lunar.LunarJNI
import com.cyrilio.lunar.model.Hour
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter
import com.dallaza.base.android.kotlin.baseviews.BaseActivity
import kotlinx.android.synthetic.main.activity_time_lucky_and_fierce.*
import kotlinx.android.synthetic.main.adapter_date_list.view.*
import java.util.Calendar
import java.util.TimeZone

@SuppressLint("SetTextI18n")
class TimeLuckyAndFierceActivity : BaseActivity() {
    companion object {
        @JvmStatic fun createTimeAdapter(activity: TimeLuckyAndFierceActivity) = activity.initTimeAdapter()
    }

    /**
     * Read once when the activity is constructed; these give the defaults when the intent has no
     * date extras.
     */
    private val calendar = Calendar.getInstance()
    private val currentYear = calendar[Calendar.YEAR]
    private val currentMonth = calendar[Calendar.MONTH] + 1
    private val currentDay = calendar[Calendar.DATE]
    /**
     * Built on first use; createTimeAdapter in the companion builds a separate adapter on each
     * call, not this one.
     */
    private val timeAdapter by lazy {
        initTimeAdapter()
    }

    override fun getLayoutId(): Int = R.layout.activity_time_lucky_and_fierce

    override fun bindListeners() {
        home.setOnClickListener {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 获取当前阳历日期
        val year =
            intent.getIntExtra("com.calendar.time_year", currentYear)
        val month =
            intent.getIntExtra("com.calendar.time_month", currentMonth)
        val day =
            intent.getIntExtra(
                "com.calendar.time_day",
                currentDay
            )

        // 根据当前阳历日期获取农历日期
        val check23 = org.joda.time.DateTime().getHourOfDay()
        // From 23:00 the 子 hour is the next day's, as in the almanac tab's ticker.
        val dayRight = if (check23 == 23) day + 1 else day
        val lunar = LunarJNI.getLunar(year, month, dayRight)
        time_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        time_list.adapter = timeAdapter

        // The hour list comes from the day's stem-branch, so it changes with dayRight.
        val time = LunarJNI.getHours(lunar.dayGanZhi)
        timeAdapter.setData(time)
    }

    override fun onResume() {
        super.onResume()
        val timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        // Parsed as an int from a two-digit hour, giving 0 to 23.
        val currentHour = CalendarUtils.formatDate("HH", timeZone = timeZone).toInt()
        // With fewer than 12 rows the selection is left unchanged.
        if(timeAdapter.itemCount >= 12) {
            // Each period starts on an odd hour; e.g. 14 maps to 7 (13:00-14:59), and 23 or 0 both
            // map to 0.
            val index = when(currentHour) {
                23, 0 -> 0
                in 1..2 -> 1
                in 3..4 -> 2
                in 5..6 -> 3
                in 7..8 -> 4
                in 9..10 -> 5
                in 11..12 -> 6
                in 13..14 -> 7
                in 15..16 -> 8
                in 17..18 -> 9
                in 19..20 -> 10
                in 21..22 -> 11
                else -> -1
            }

            if(index != -1) {
                time_list.scrollToPosition(index)
                timeAdapter.selectedPosition = index
                val manager = time_list.layoutManager as LinearLayoutManager
                // An offset of 0 places the row at the top, not merely in view.
                manager.scrollToPositionWithOffset(index, 0)
            }
        }

    }

    /**
     * 时辰适配器
     */
    private fun initTimeAdapter() = object : BaseRecyclerAdapter<Hour>(this) {
        override fun getLayoutRes(viewType: Int) = R.layout.adapter_date_list

        override fun bindItemView(itemView: View, data: Hour, position: Int) {
            // The branch name depends only on position, matching the ranges in time_range below.
            itemView.chinese_time_name.text = when (position) {
                0 -> "子"
                1 -> "丑"
                2 -> "寅"
                3 -> "卯"
                4 -> "辰"
                5 -> "巳"
                6 -> "午"
                7 -> "未"
                8 -> "申"
                9 -> "酉"
                10 -> "戌"
                else -> "亥"
            }

            // The selected row shows white text on the gradient; others show black text on the
            // transparent oval.
            itemView.chinese_time_name.setTextColor(
                resources.getColor(
                    if (selectedPosition == position)
                        R.color.white
                    else
                        R.color.black
                )
            )

            itemView.chinese_time_name.setBackgroundResource(if (selectedPosition == position) R.drawable.gradient_date else R.drawable.transparent_background_oval
            )

            itemView.comp_chinese_time_name.text =
                data.name + "时"

            itemView.time_range.text = when (position) {
                0 -> "23:00-00:59"
                1 -> "01:00-02:59"
                2 -> "03:00-04:59"
                3 -> "05:00-06:59"
                4 -> "07:00-08:59"
                5 -> "09:00-10:59"
                6 -> "11:00-12:59"
                7 -> "13:00-14:59"
                8 -> "15:00-16:59"
                9 -> "17:00-18:59"
                10 -> "19:00-20:59"
                else -> "21:00-22:59"
            }

            itemView.time_against.text = data.chongSha

            itemView.position_of_gods.text = data.godSites

            itemView.is_lucky_time.text = data.nature
            // Only the exact nature 凶 gets shape_unlucky; any other value, null included, gets
            // bg_date_fierce.
            itemView.is_lucky_time.setBackgroundResource(if (TextUtils.equals(
                    data.nature,
                    "凶"
                )
            ) R.drawable.shape_unlucky else R.drawable.bg_date_fierce
            )

            // 吉神凶煞
            var lastIndex = 0
            val content = StringBuilder()
            val posList = ArrayList<String>()
            data.gods.forEach {
                val start = lastIndex
                content.append(it.name.trim()).append("：")
                val end = content.length
                content.append("\n")
                content.append(it.feature.trim()).append("\n\n")
                posList.add("${start}-${end}-${if (TextUtils.equals("凶", it.nature)) "0" else "1"}")
                lastIndex = content.length
            }

            // Each entry begins with a trimmed name, so trim only strips the trailing blank lines
            // and the recorded offsets stay valid; with no gods the span is empty.
            val span = SpannableString(content.trim())
            posList.forEach {
                // Offsets are never negative, so splitting on the dash yields exactly start, end
                // and flag.
                val position = it.split("-")
                span.setSpan(
                    ForegroundColorSpan(
                        resources.getColor(
                            if (position[2].toInt() == 0) R.color.f23e3e else R.color.f2679f
                        )
                    ),
                    position[0].toInt(),
                    position[1].toInt(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // The same range as the colour span, so only each name and its colon are bold.
                span.setSpan(
                    StyleSpan(Typeface.BOLD),
                    position[0].toInt(),
                    position[1].toInt(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            itemView.zhi_sh_content.text = span
        }
    }
}
