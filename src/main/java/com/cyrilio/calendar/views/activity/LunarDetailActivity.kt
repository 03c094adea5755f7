/*
 * Shows an almanac page for one date that arrives as year, month and day intent extras.
 * initActivity fetches the lunar date, almanac sections and day hours from LunarJNI and fills the
 * layout, colouring each section's label prefix orange with one shared span. A 12-column grid of
 * Hour cells keeps the current two-hour slot highlighted through a minute timer, which is disposed
 * on destroy or before it is started again. Tapping a section opens ModernChineseLunarActivity at
 * that section's index, and the companion's static bridges give listener classes access to the
 * date fields and adapters.
 */
package com.cyrilio.calendar.views.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.cyrilio.calendar.R
import com.cyrilio.calendar.util.setVisible
import com.cyrilio.calendar.views.widgets.calendar.DateUtil.INSTANCE as DateUtil
import com.cyrilio.lunar.LunarJNI
import com.cyrilio.lunar.model.Hour
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter
import com.dallaza.base.android.kotlin.baseviews.BaseActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_lunar_detail.*
import java.util.Calendar
import java.util.concurrent.TimeUnit

@SuppressLint("SetTextI18n")
class LunarDetailActivity : BaseActivity() {

    companion object {
        /**
         * Keys for the date extras; a missing extra is read as 0 in initActivity.
         */
        const val LUNAR_YEAR_EXTRA = "com.calendar.lunar_detail_year"
        const val LUNAR_MONTH_EXTRA = "com.calendar.lunar_detail_month"
        const val LUNAR_DAY_EXTRA = "com.calendar.lunar_detail_day"

        // Almanac section indices that ModernChineseLunarActivity opens at, in getAlmanacData order.
        const val QUERY_LUNAR_DAY_GOOD_THINGS = 0
        const val QUERY_LUNAR_DAY_BAD_THINGS = 1
        const val QUERY_LUNAR_DAY_COLLISION_EVIL = 2
        const val QUERY_LUNAR_DAY_ZHI_XING = 3
        const val QUERY_LUNAR_DAY_WU_XING = 4
        const val QUERY_LUNAR_GOD_GOOD = 5
        const val QUERY_LUNAR_GOD_EVIL = 6
        const val QUERY_LUNAR_FETAL_GOD_POSITION = 7
        const val QUERY_LUNAR_HOLE_STAR = 8
        const val QUERY_LUNAR_STAR = 9
        /**
         * Each index here matches the almanacData slot that initActivity shows in the view bound
         * to it, for example 10 is the Peng Zu text and 8 is jian_chu.
         */
        const val QUERY_LUNAR_REFERENCES = 10

        // Bridges for the Java listener classes of this package.
        @JvmStatic fun getYear(activity: LunarDetailActivity) = activity.year
        @JvmStatic fun getMonth(activity: LunarDetailActivity) = activity.month
        @JvmStatic fun getDay(activity: LunarDetailActivity) = activity.day
        @JvmStatic fun getTimeAdapter(activity: LunarDetailActivity) = activity.timeAdapter
        /**
         * Unlike getTimeAdapter, this builds a new adapter on every call, and that adapter is not
         * attached to time_list.
         */
        @JvmStatic fun getCreatedTimeAdapter(activity: LunarDetailActivity) = activity.initTimeAdapter()
        @JvmStatic fun startModernLunar(activity: LunarDetailActivity, type: Int) = activity.startModernLunar(type)
    }

    /**
     * Holds the minute timer subscription, or null when no timer is running.
     */
    private var disposable: Disposable? = null
    /**
     * The date from the extras, with month 1-based, since Calendar is given month - 1.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0

    /**
     * Lazy, so initActivity, bindListeners and the bridges all share this one adapter.
     */
    private val timeAdapter by lazy { initTimeAdapter() }

    private fun initTimeAdapter(): BaseRecyclerAdapter<Hour> =
        object : BaseRecyclerAdapter<Hour>(this) {
            override fun getLayoutRes(viewType: Int): Int = R.layout.item_chinese_time

            // Each bind reads selectedPosition again, so notifyItemRangeChanged is enough to move
            // the red highlight.
            override fun bindItemView(itemView: View, t: Hour, position: Int) {
                itemView.findViewById<TextView>(R.id.chinese_time)
                    .setTextColor(
                        resources.getColor(
                            if (selectedPosition == position)
                                R.color.red else R.color.black
                        )
                    )
                // Name and nature are joined with no separator.
                itemView.findViewById<TextView>(R.id.chinese_time).text = "${t.name}${t.nature}"
            }
        }

    override fun getLayoutId() = R.layout.activity_lunar_detail

    override fun initActivity(savedInstanceState: Bundle?) {
        // Hides the controls of activity_lunar_detail that this page does not use.
        pre_day.visibility = View.GONE
        next_day.visibility = View.GONE
        lucky_day_inquiry.visibility = View.INVISIBLE
        gap_line.visibility = View.GONE
        daily_fortune_label.visibility = View.GONE
        daily_fortune_name.visibility = View.GONE
        fortune_list.visibility = View.GONE

        // The factory must be set before switcher.setText further down, because the switcher draws
        // its text views from it.
        switcher.setFactory(LunarDetailTextViewFactory(this))
        year = intent.getIntExtra(LUNAR_YEAR_EXTRA, 0)
        month = intent.getIntExtra(LUNAR_MONTH_EXTRA, 0)
        day = intent.getIntExtra(LUNAR_DAY_EXTRA, 0)

        home.visibility = View.VISIBLE
        chinese_lunar_title.text = "${year}年${month}月${day}日"
        calendar_date.visibility = View.INVISIBLE

        val lunar = LunarJNI.getLunar(year, month, day)
        // The term row shows only for a non-blank term, but lunar_term is set either way.
        term_item.setVisible(!lunar.term.isNullOrBlank())

        lunar_term.text = lunar.term

        val monthCh = lunar.chineseMonth
        val dayCh = lunar.chineseDay
        switcher.setText("$monthCh$dayCh")
        // Despite its name, this holds the displayed date, not the current one; WEEK_OF_YEAR
        // depends on the locale's first day of the week.
        val today = Calendar.getInstance().apply {
            set(year, month - 1, day)
        }
        lunar_ganzhi_week.text =
            "${lunar.yearGanZhi}年 ${lunar.monthGanZhi}月 ${lunar.dayGanZhi}日 [属${lunar.animal}]  ${DateUtil.getChineseWeekdayName(today.get(Calendar.DAY_OF_WEEK))} 第${today.get(
                Calendar.WEEK_OF_YEAR)}周"

        // Sections 2, 3, 4, 7, 8, 9 and 10 are read through data[0], so each of them needs at
        // least one entry.
        val almanacData = LunarJNI.getAlmanacData(year, month, day)

        // Names are joined with two spaces, and trim drops the trailing separator.
        val sbCan = StringBuilder()
        almanacData[0].data.forEach {
            sbCan.append(it.name).append("  ")
        }

        can_dos_content.text = sbCan.trim()

        val sbNot = StringBuilder()
        almanacData[1].data.forEach {
            sbNot.append(it.name).append("  ")
        }
        not_dos_content.text = sbNot.trim()

        // One span instance colours every label: offsets 0 to 2 cover two-character labels such as
        // 五行, and 0 to 4 cover four-character ones such as 今日吉神.
        val span = ForegroundColorSpan(Color.parseColor("#FFFD6601"))
        val wuXing = "五行  ${almanacData[4].data[0].name}".trim()
        val wuXingSpan = SpannableString(wuXing).apply {
            setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        wu_xing.text = wuXingSpan

        // Drops the bracketed part of the collision text
        val chongShaString =
            almanacData[2].data[0].name.run {
                "冲煞  ${substring(0, indexOf("["))}  ${substring(indexOf("]") + 1, length)}".trim()
            }
        // A name shaped like X[Y]Z becomes "冲煞  X  Z", and only 冲煞 is coloured.
        val chongShaSpan = SpannableString(chongShaString).apply {
            setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        chong_sha.text = chongShaSpan

        val zhiShen = "值神  ${almanacData[3].data[0].name}".trim()
        val zhiShenSpan = SpannableString(zhiShen).apply {
            setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        zhi_shen.text = zhiShenSpan

        // The label sits on its own line, so the span ends at 4, before the newline.
        val ji = "彭祖百忌\n${almanacData[10].data[0].name}".trim()
        val jiSpan = SpannableString(ji).apply {
            setSpan(span, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        peng_zu.text = jiSpan

        val sbLucky = StringBuilder()
        // At most four names, two per line: a, b, c, d gives "a  b\nc  d" once trim removes the
        // last newline; three names give "a  b\nc".
        almanacData[5].data.take(4).forEachIndexed { index, cell ->
            sbLucky.append(cell.name).append(if (index % 2 == 1) "\n" else "  ")
        }
        val luckyString = "今日吉神\n${sbLucky.trim()}"
        val luckySpan = SpannableString(luckyString).apply {
            setSpan(span, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        gods_lucky.text = luckySpan

        // The name is split at characters 4 and 6 onto two lines, so it needs at least six
        // characters, and anything after the sixth is not shown.
        almanacData[7].data[0].name.run {
            val godsFetal =
                "今日胎神\n${substring(0, 4)}\n${substring(4, 6)}"
            val godsFetalSpan = SpannableString(godsFetal).apply {
                setSpan(span, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            gods_fetal.text = godsFetalSpan
        }

        val sbFierce = StringBuilder()
        almanacData[6].data.take(4).forEachIndexed { index, cell ->
            sbFierce.append(cell.name).append(if (index % 2 == 1) "\n" else "  ")
        }
        val fierceString = "今日凶神\n${sbFierce.trim()}"
        val fierceSpan = SpannableString(fierceString).apply {
            setSpan(span, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        gods_fierce.text = fierceSpan

        jian_chu_content.text = almanacData[8].data[0].name

        xing_xiu_content.text = "${almanacData[9].data[0].name}宿星"

        // Twelve columns put the twelve two-hour slots in one row, and scrolling is off so the
        // grid does not scroll inside the page.
        time_list.layoutManager = object : GridLayoutManager(this, 12, GridLayoutManager.VERTICAL, false) {
            override fun canScrollHorizontally() = false
            override fun canScrollVertically() = false
        }
        time_list.adapter = timeAdapter

        // The hour list depends only on the day's ganzhi.
        timeAdapter.data = LunarJNI.getHours(lunar.dayGanZhi)

        // Clears any earlier timer so only one subscription updates the adapter.
        disposeSubscription()
        // Refreshes the highlighted hour every minute
        disposable = Observable.interval(0, 1, TimeUnit.MINUTES)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Every hour moves the highlight, to cell (hh + 1) / 2 (13:00 and 14:00 give 7),
                // and 23:00 wraps to 子 (0).
                val hh = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                // The % 12 wraps 23:00 from 12 to 0; 0:00 gives 0 and 1:00 gives 1.
                timeAdapter.selectedPosition = (hh + 1) / 2 % 12
                // Repaints the whole range so the old highlight turns black as the new one turns
                // red.
                timeAdapter.notifyItemRangeChanged(0, 13)
            }, { it.printStackTrace() })
    }

    override fun bindListeners() {
        // The home button closes this page.
        home.setOnClickListener { finish() }

        // A tapped hour opens the lucky and unlucky hours of this day.
        timeAdapter.setOnItemClick(LunarDetailLuckyItemClick(this) as (Int, View) -> Unit)

        // Each section view opens the modern almanac at the index whose data it shows.
        can_dos_content.setOnClickListener {
            startModernLunar(QUERY_LUNAR_DAY_GOOD_THINGS)
        }
        not_dos_content.setOnClickListener {
            startModernLunar(QUERY_LUNAR_DAY_BAD_THINGS)
        }

        chong_sha.setOnClickListener {
            startModernLunar(QUERY_LUNAR_DAY_COLLISION_EVIL)
        }
        zhi_shen.setOnClickListener {
            startModernLunar(QUERY_LUNAR_DAY_ZHI_XING)
        }
        wu_xing.setOnClickListener {
            startModernLunar(QUERY_LUNAR_DAY_WU_XING)
        }
        gods_lucky.setOnClickListener {
            startModernLunar(QUERY_LUNAR_GOD_GOOD)
        }
        gods_fierce.setOnClickListener {
            startModernLunar(QUERY_LUNAR_GOD_EVIL)
        }
        gods_fetal.setOnClickListener {
            startModernLunar(QUERY_LUNAR_FETAL_GOD_POSITION)
        }
        jian_chu_ll.setOnClickListener {
            startModernLunar(QUERY_LUNAR_HOLE_STAR)
        }
        xing_xiu_ll.setOnClickListener {
            startModernLunar(QUERY_LUNAR_STAR)
        }

        peng_zu.setOnClickListener {
            startModernLunar(QUERY_LUNAR_REFERENCES)
        }

        // Opens at index 0, the same section as the can-do list.
        ref_modern_text.setOnClickListener { ModernChineseLunarActivity.Companion.launch(this, year, month, day, 0) }
    }

    /**
     * Passes the date stored by initActivity, so it relies on initActivity having run first.
     */
    private fun startModernLunar(type: Int) {
        ModernChineseLunarActivity.Companion.launch(this, year, month, day, type)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so no tick reaches the adapter after the activity is destroyed.
        disposeSubscription()
    }

    private fun disposeSubscription() {
        // Setting the field to null makes later calls do nothing.
        disposable?.dispose()
        disposable = null
    }
}
