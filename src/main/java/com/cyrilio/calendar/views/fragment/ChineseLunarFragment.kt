/*
 * Shows one day of a Chinese almanac: the Gregorian and lunar date, solar term, ganzhi, the day's
 * favourable and unfavourable activities, gods, clashes, the list of hours and a guest or user
 * name. Every day change goes through loadDate, which computes a Lunar off the main thread and
 * hands it to LunarConsumer; showDate then fills all views from that Lunar and from
 * LunarJNI.getAlmanacData and restarts a one-minute ticker that refreshes the hour list. showDate
 * saves the shown day in CalendarPreferences, and the previous/next-day buttons and
 * openLunarActivity read that saved day back, so they always act on the day last shown. The
 * companion exposes private members to helper classes, and onDestroy cancels the ticker, any
 * pending load and the event-bus subscriptions.
 */
package com.cyrilio.calendar.views.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import io.reactivex.Single
import io.reactivex.Observable
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.cyrilio.calendar.R
import com.cyrilio.calendar.entity.FortuneEntity
import com.cyrilio.calendar.event.CalendarEvent
import com.cyrilio.calendar.event.FortuneInfoChangeEvent
import com.cyrilio.calendar.util.CalendarPreferences
import com.cyrilio.calendar.util.CalendarUtils
import com.cyrilio.calendar.util.setVisible
import com.cyrilio.calendar.views.activity.AuspiciousInquiriesActivity
import com.cyrilio.calendar.views.activity.FortuneSettingsActivity
import com.cyrilio.calendar.views.activity.ModernChineseLunarActivity
import com.cyrilio.calendar.views.widgets.calendar.DateUtil.INSTANCE as DateUtil
import com.cyrilio.lunar.LunarJNI
import com.cyrilio.lunar.model.Hour
import com.cyrilio.lunar.model.Lunar
import com.cyrilio.lunar.widget.FlexTextView
import com.dallaza.base.android.kotlin.ContactPicker
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter
import com.dallaza.base.android.kotlin.baseviews.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@SuppressLint("SetTextI18n")
class ChineseLunarFragment : BaseFragment() {

    companion object {
        /**
         * Created once when the companion is initialised and shared by every instance of the
         * fragment.
         */
        @JvmStatic val handler = Handler()

        /**
         * Creation is delegated to ChineseLunarFragmentFactory, which receives the Lunar to show.
         */
        fun newInstance(lunar: Lunar) = ChineseLunarFragmentFactory(null).newInstance(lunar)

        // Bridges for the Java helper classes of this package.
        @JvmStatic fun getTimePicker(fragment: ChineseLunarFragment) = fragment.timePicker
        /**
         * This builds a new picker on each call, separate from the lazily created timePicker the
         * fragment itself shows; createTimeAdapter and createFortuneAdapter below work the same
         * way.
         */
        @JvmStatic fun createTimePicker(fragment: ChineseLunarFragment) = fragment.createTimePicker()
        @JvmStatic fun getCurrentYear(fragment: ChineseLunarFragment) = fragment.currentYear
        @JvmStatic fun getCurrentMonth(fragment: ChineseLunarFragment) = fragment.currentMonth
        @JvmStatic fun getCurrentDay(fragment: ChineseLunarFragment) = fragment.currentDay
        @JvmStatic fun isExpanded(fragment: ChineseLunarFragment) = fragment.isExpanded
        @JvmStatic fun setExpanded(fragment: ChineseLunarFragment, expanded: Boolean) { fragment.isExpanded = expanded }
        @JvmStatic fun showDate(fragment: ChineseLunarFragment, year: Int, month: Int, day: Int, lunar: Lunar) =
            fragment.showDate(year, month, day, lunar)
        @JvmStatic fun loadDate(fragment: ChineseLunarFragment, year: Int, month: Int, day: Int) = fragment.loadDate(year, month, day)
        /**
         * Same call as loadDate: both start an asynchronous load of the given day.
         */
        @JvmStatic fun updateDate(fragment: ChineseLunarFragment, year: Int, month: Int, day: Int) = fragment.loadDate(year, month, day)
        /**
         * Reloads the day captured when the fragment was constructed, not the day currently shown
         * or saved in preferences.
         */
        @JvmStatic fun refreshData(fragment: ChineseLunarFragment) =
            fragment.loadDate(fragment.currentYear, fragment.currentMonth, fragment.currentDay)
        @JvmStatic fun splitDate(fragment: ChineseLunarFragment, date: Date) = fragment.splitDateParts(date)
        @JvmStatic fun createTimeAdapter(fragment: ChineseLunarFragment) = fragment.initTimeAdapter()
        @JvmStatic fun getHourAdapter(fragment: ChineseLunarFragment) = fragment.timeAdapter
        @JvmStatic fun createFortuneAdapter(fragment: ChineseLunarFragment) = fragment.initFortuneAdapter()
        @JvmStatic fun showHourDetail(fragment: ChineseLunarFragment, index: Int) = fragment.openLunarActivity(index)
        @JvmStatic fun getSpanCount(fragment: ChineseLunarFragment) = fragment.spanCount
        @JvmStatic fun setSpanCount(fragment: ChineseLunarFragment, count: Int) { fragment.spanCount = count }
    }

    /**
     * The fields below are read once at construction, so "current" means the day the fragment was
     * created; month is Calendar's 0-based index.
     */
    private val calendar = Calendar.getInstance()!!
    private val currentYear = calendar.get(Calendar.YEAR)
    private val currentMonth = calendar.get(Calendar.MONTH)
    private val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
    /**
     * Held so a new load or ticker can cancel the previous one first, and both are cancelled in
     * onDestroy.
     */
    private var dateDisposable: Disposable? = null
    private var timerDisposable: Disposable? = null
    /**
     * Set by the end callbacks of the term animations and through the companion bridges.
     */
    private var isExpanded = false

    /**
     * Lazy, so the picker and adapters are built on first use, after the fragment has an activity,
     * which their builders dereference with !!.
     */
    private val timePicker by lazy { createTimePicker() }
    private val timeAdapter by lazy { initTimeAdapter() }
    private val fortuneAdapter by lazy { initFortuneAdapter() }

    private var fortuneType = 3
    // Reload retries left for the minute ticker when the hour list is not filled yet.
    private var spanCount = 0

    /**
     * Emits at once and then every minute; results are observed on the main thread so the adapter
     * can be updated, and errors are ignored.
     */
    private fun startTimer() {
        // Disposing the old subscription first keeps at most one ticker running, since every
        // showDate restarts it.
        stopTimer()
        timerDisposable = Observable.interval(0, 1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The ticker moves selectedPosition to the current hour (none on another day).
                    ChineseLunarTickerSubscriber(this).accept(it)
                    // Rebinding re-runs bindItemView, which recomputes the highlight from
                    // selectedPosition.
                    timeAdapter.notifyDataSetChanged()
                }, {
                    //  do nothing
                })
    }

    /**
     * Items come from setData in showDate; each bound cell shows the hour's name followed by its
     * nature.
     */
    private fun initTimeAdapter(): BaseRecyclerAdapter<Hour> =
            object : BaseRecyclerAdapter<Hour>(activity!!) {
                override fun getLayoutRes(viewType: Int): Int = 2131492996

                // The text colour depends only on whether this position equals selectedPosition,
                // so any change to selectedPosition needs a rebind to show.
                override fun bindItemView(itemView: View, t: Hour, position: Int) {
                    //  当前选中的时辰高亮
                    itemView.findViewById<TextView>(R.id.chinese_time)
                            .setTextColor(resources.getColor(if (selectedPosition == position) 2131099713 else 2131099708))
                    itemView.findViewById<TextView>(R.id.chinese_time)
                            .text = t.name + t.nature
                }
            }

    /**
     * Each cell shows the type on one line and the value with a percent sign below, for example
     * type X with value 80 gives "X\n80%".
     */
    private fun initFortuneAdapter(): BaseRecyclerAdapter<FortuneEntity> =
            object : BaseRecyclerAdapter<FortuneEntity>(activity!!) {
                override fun getLayoutRes(viewType: Int): Int = 2131492981

                override fun bindItemView(itemView: View, t: FortuneEntity, position: Int) {
                    itemView.findViewById<TextView>(R.id.fortune_value)
                            .text = t.fortuneType + "\n" + t.value + "%"
                }
            }

    /**
     * Safe to call when no ticker exists; the field is cleared so the next startTimer starts
     * fresh.
     */
    private fun stopTimer() {
        timerDisposable?.run { dispose() }
        timerDisposable = null
    }

    /**
     * Plays the lunar_term_item_hide animation on the term frame; fillAfter keeps its final state,
     * and isExpanded becomes false only when the animation ends.
     */
    private fun showTermItem() {
        val visibleAnim = AnimationUtils.loadAnimation(activity!!, R.anim.lunar_term_item_hide)
        visibleAnim.fillAfter = true
        view!!.findViewById<FrameLayout>(R.id.term_item)
                .startAnimation(visibleAnim)

        visibleAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                isExpanded = false
            }
        })
    }

    /**
     * Plays the lunar_term_item_show animation on the term frame with fillAfter, and sets
     * isExpanded to true when the animation ends.
     */
    private fun hideTermItem() {
        val invisibleAnim = AnimationUtils.loadAnimation(activity!!, R.anim.lunar_term_item_show)
        invisibleAnim.fillAfter = true
        view!!.findViewById<FrameLayout>(R.id.term_item)
                .startAnimation(invisibleAnim)

        invisibleAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                isExpanded = true
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.fragment_chinese_lunar

    /**
     * Both subscriptions are tied to this fragment and removed by unregister in onDestroy.
     */
    override fun setupListeners() {
        ContactPicker.getInstance().subscribe(this, CalendarEvent::class.java, {
            // The day the event carries (tab 1's chosen day) is loaded here.
            LunarDataConsumer<Any>(this).accept(it)
            // A chooseIndex of -1 loads the day without opening the detail screen; any other value
            // also opens it on that entry.
            if (it.chooseIndex != -1) {
                openLunarActivity(it.chooseIndex)
            }
        }, {
            //  do nothing
        })

        // Updates only the name label; the rest of the page is left as it is, and errors are
        // printed.
        ContactPicker.getInstance().subscribe(this, FortuneInfoChangeEvent::class.java, {
            view!!.findViewById<TextView>(R.id.daily_fortune_name)
                    .text = it.name
        }, {
            it.printStackTrace()
        })
    }

    /**
     * Builds the date picker used by the date label; it shows year, month and day only (the type
     * array turns off hours, minutes and seconds).
     */
    private fun createTimePicker(): TimePickerView {
        val currentDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Range runs from January 1, 1901 to December 31, 2099; Calendar months are 0-based, so 11
        // is December.
        startDate.set(1901, 0, 1)
        endDate.set(2099, 11, 31)
        // The picked Date is formatted as year-MM-dd, where the month is 1-based; subtracting 1
        // gives Calendar's index, so a formatted month of 03 is loaded as 2.
        val listener = OnTimeSelectListener { date, _ ->
            val dateParts = splitDateParts(date)
            loadDate(dateParts[0], dateParts[1] - 1, dateParts[2])
        }

        return TimePickerBuilder(activity!!, listener)
                .setDate(currentDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.picker_chinese_lunar) {
                    // The custom layout replaces the picker's own buttons, so confirm, cancel and
                    // the holiday row are wired here.
                    val ok = it.findViewById<TextView>(R.id.lunar_picker_ok)
                    val cancel = it.findViewById<TextView>(R.id.lunar_picker_cancel)
                    val legal = it.findViewById<LinearLayout>(R.id.lunar_legal_holiday)
                    val legalClick = View.OnClickListener {
                        openLunarActivity(0)
                    }

                    // returnData makes the picker call the select listener above with the chosen
                    // date, then the dialog is closed.
                    ok.setOnClickListener {
                        timePicker.returnData()
                        timePicker.dismiss()
                    }

                    cancel.setOnClickListener { timePicker.dismiss() }
                    legal.setOnClickListener(legalClick)
                }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setOutSideCancelable(false)
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .build()
    }

    /**
     * Cancelling first keeps a slower earlier request from delivering its result after a newer
     * one; LunarSource runs on the io scheduler and LunarConsumer receives the result on the main
     * thread with the requested day.
     */
    private fun loadDate(year: Int, month: Int, day: Int) {
        cancelDateDisposable()
        dateDisposable = Single.create(LunarSource<Any>(year, month, day))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LunarConsumer(this, year, month, day))
    }

    private fun cancelDateDisposable() {
        dateDisposable?.run { dispose() }
        dateDisposable = null
    }

    /**
     * Expects month as Calendar's 0-based index: it is shown and used for the picker as is, but
     * passed to LunarJNI as month + 1.
     */
    private fun showDate(year: Int, month: Int, day: Int, lunar: Lunar) {
        //  0、日期
        view!!.findViewById<TextView>(R.id.calendar_date)
                .text = "$year" + "年" + (month + 1) + "月" + day + "日"

        //  0-1、节气
        if (!lunar.term.isNullOrBlank()) {
            // Any non-blank term plays the term animation; a blank term plays the other animation
            // only while the term frame is visible.
            showTermItem()
        } else {
            val termView = view!!.findViewById<FrameLayout>(R.id.term_item)
            if (termView.visibility == View.VISIBLE) {
                hideTermItem()
            }
        }

        //  0-1；阴历、节气
        view!!.findViewById<TextView>(R.id.lunar_term)
                .text = lunar.term

        //  0-2、阴历日期
        view!!.findViewById<TextSwitcher>(R.id.switcher)
                .setText(lunar.chineseMonth + lunar.chineseDay)

        //  1、时间选择器日期
        val pickerDate = Calendar.getInstance()
        // Keeps the picker opening on the shown day; the same Calendar also supplies the weekday
        // name and the week-of-year number below.
        pickerDate.set(year, month, day)
        timePicker.setDate(pickerDate)

        //  2、干支信息
        view!!.findViewById<TextView>(R.id.lunar_ganzhi_week)
                .text = "${lunar.yearGanZhi}年 ${lunar.monthGanZhi}月 ${lunar.dayGanZhi}日 [属${lunar.animal}]  ${DateUtil.getChineseWeekdayName(pickerDate.get(Calendar.DAY_OF_WEEK))} 第${pickerDate.get(Calendar.WEEK_OF_YEAR)}周"

        //  3、保存数据
        CalendarPreferences.INSTANCE.saveLunarDate(activity!!, year, month, day)

        //  4、回到现在的日期ImageView
        view!!.findViewById<ImageView>(R.id.move_to_today)
                .setVisible(year != currentYear || month != currentMonth || day != currentDay)

        //  5、接下来就是填充日期
        val array = LunarJNI.getAlmanacData(year, month + 1, day)

        //  5-1、今日宜
        val canDoBuilder = StringBuilder()
        // An empty favourable list shows "无" instead of an empty field; the unfavourable list
        // below does the same.
        if (array[0].data.isNotEmpty()) {
            for (cell in array[0].data) {
                canDoBuilder.append(cell.name).append(" ")
            }
        } else {
            canDoBuilder.append("无")
        }

        view!!.findViewById<FlexTextView>(R.id.can_dos_content)
                .setText(canDoBuilder.toString().trim())
        view!!.findViewById<FlexTextView>(R.id.can_dos_content)
                .requestLayout()

        //  5-2、今日忌
        val notDoBuilder = StringBuilder()
        if (array[1].data.isNotEmpty()) {
            for (cell in array[1].data) {
                notDoBuilder.append(cell.name).append(" ")
            }
        } else {
            notDoBuilder.append("无")
        }

        view!!.findViewById<FlexTextView>(R.id.not_dos_content)
                .setText(notDoBuilder.toString().trim())
        view!!.findViewById<FlexTextView>(R.id.not_dos_content)
                .requestLayout()


        //  6、五行
        val blue = ForegroundColorSpan(Color.parseColor("#FFFD6601"))
        // Each almanac entry is its label (name) plus cells (data); the label is put first so the
        // coloured span from 0 to the label's length covers only the label.
        val wuxingInfo = array[4].name + " " + array[4].data[0].name
        val wuxingBuilder = SpannableString(wuxingInfo.trim())
        wuxingBuilder.setSpan(blue, 0, array[4].name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        view!!.findViewById<TextView>(R.id.wu_xing)
                .text = wuxingBuilder

        //  7、冲杀
        val chongSha = array[2].data[0].name
        // The text between "[" and "]" is dropped and the two remaining parts are joined by two
        // spaces, so a cell "A[B]C" shows as "A  C".
        val chongShaText = array[2].name + " " + chongSha.substring(0, chongSha.indexOf("[")) + "  " +
                chongSha.substring(chongSha.indexOf("]") + 1, chongSha.length)

        val chongShaBuilder = SpannableString(chongShaText.trim())
        chongShaBuilder.setSpan(blue, 0, array[2].name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        view!!.findViewById<TextView>(R.id.chong_sha)
                .text = chongShaBuilder

        //  8、值神
        val zhiShenText = array[3].name + "  " + array[3].data[0].name
        val zhiShenBuilder = SpannableString(zhiShenText.trim())
        zhiShenBuilder.setSpan(blue, 0, array[3].name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        view!!.findViewById<TextView>(R.id.zhi_shen)
                .text = zhiShenBuilder

        //  9、彭祖
        val pengText = array[10].name + "\n" + array[10].data[0].name
        val pengBuilder = SpannableString(pengText.trim())
        pengBuilder.setSpan(blue, 0, array[10].name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        view!!.findViewById<TextView>(R.id.peng_zu)
                .text = pengBuilder


        //  10、吉神宜趋
        val goodGodDataSub = array[5].data.take(4)
        // At most four names are shown, at most two per line; a name longer than three characters,
        // or a three-character one followed by another of three or more, ends its line.
        val goodGodBuilder = StringBuilder()

        var index = 0
        var godNum = 0

        //  每行最多两个，名称较长时单独换行
        for (cell in goodGodDataSub) {
            goodGodBuilder.append(cell.name)
            godNum++
            if (cell.name.length <= 3 && godNum != 2 && (cell.name.length != 3 || goodGodDataSub.size <= index + 1 || goodGodDataSub[index + 1].name.length < 3)) {
                goodGodBuilder.append("  ")
            } else {
                goodGodBuilder.append("\n")
                godNum = 0
            }

            index++
        }

        val goodText = array[5].name + "\n" + goodGodBuilder.toString().trim()
        val goodBuilder = SpannableString(goodText)
        goodBuilder.setSpan(blue, 0, array[5].name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        view!!.findViewById<TextView>(R.id.gods_lucky)
                .text = goodBuilder


        //  11、胎神
        val fetalGod = array[7].data[0].name
        // The single cell is split into its first four characters and the next two, each shown on
        // its own line under the label.
        val fetalTaitou = fetalGod.substring(0, 4)
        val fetalJiewo = fetalGod.substring(4, 6)
        val fetalBuilder = SpannableString(array[7].name + "\n" + fetalTaitou + "\n" + fetalJiewo)
        fetalBuilder.setSpan(blue, 0, array[7].name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        view!!.findViewById<TextView>(R.id.gods_fetal)
                .text = fetalBuilder

        //  12、凶神宜忌
        val evilGodDataSub = array[6].data.take(4)
        val evilGodBuilder = StringBuilder()
        var index1 = 0
        var godNum1 = 0

        // Same line-breaking rules as the lucky gods above, applied to the first four fierce gods.
        for (cell in evilGodDataSub) {
            evilGodBuilder.append(cell.name)
            godNum1++
            if (cell.name.length <= 3 && godNum1 != 2 && (cell.name.length != 3 || evilGodDataSub.size <= index1 + 1 || evilGodDataSub[index1 + 1].name.length < 3)) {
                evilGodBuilder.append("  ")
            } else {
                evilGodBuilder.append("\n")
                godNum1 = 0
            }

            index1++
        }

        val evilText = array[6].name + "\n" + evilGodBuilder.toString().trim()
        val evilBuilder = SpannableString(evilText)
        evilBuilder.setSpan(blue, 0, array[6].name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        view!!.findViewById<TextView>(R.id.gods_fierce)
                .text = evilBuilder


        //  13、二十八星宿
        view!!.findViewById<TextView>(R.id.jian_chu_label)
                .text = array[8].name
        view!!.findViewById<TextView>(R.id.jian_chu_content)
                .text = array[8].data[0].name

        view!!.findViewById<TextView>(R.id.xing_xiu_label)
                .text = array[9].name
        view!!.findViewById<TextView>(R.id.xing_xiu_content)
                .text = array[9].data[0].name


        //  14、时间运势的名称
        val userName = CalendarPreferences.INSTANCE.getUserInfo(activity!!)?.name ?: resources.getString(R.string.lunar_init_guest_name)
        view!!.findViewById<TextView>(R.id.daily_fortune_name).text = userName


        //  15、时辰列表
        timeAdapter.setData(LunarJNI.getHours(lunar.dayGanZhi))

        //  16、启动计时器
        startTimer()
    }

    private fun splitDateParts(date: Date): IntArray {
        // The picked Date is split into year, month and day in the device's time zone, the same
        // zone the picker used to build it, so the day does not shift.
        val tz = TimeZone.getDefault()
        val parts = CalendarUtils.formatDate("yyyy-MM-dd", date, tz).split("-")
        return intArrayOf(parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
    }

    /**
     * The saved day's month is 0-based, so 1 is added before launching; index picks the entry the
     * detail screen starts on.
     */
    private fun openLunarActivity(index: Int) {
        val today = CalendarPreferences.INSTANCE.getLunarDate(activity!!)

        ModernChineseLunarActivity.Companion.launch(activity!!,
                today[0], today[1] + 1, today[2],
                index)
    }

    /**
     * Runs before afterInit and before any day is shown, so the switcher factory and both grids
     * exist when showDate first writes to them.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // A Lunar passed in the arguments is shown directly without an asynchronous load.
        val initDateBean = arguments?.getParcelable<Lunar>("com.calendar.lunar.lunar_parcel")

        //  0、宜忌出处说明
        view!!.findViewById<TextView>(R.id.extra_append_info_hint)
                .text = "我们的宜忌源自清代《协纪辨方书》"

        //  1、阴历节气以及Switcher设置工厂
        view!!.findViewById<TextSwitcher>(R.id.switcher)
                .setFactory(FortuneTextViewFactory(this))

        //  2、时辰列表
        view!!.findViewById<RecyclerView>(R.id.time_list)
                .layoutManager = object : GridLayoutManager(activity!!, 12, VERTICAL, false) {
            // Scrolling is turned off in both directions for this 12-column grid, and for the
            // 3-column grid below.
            override fun canScrollVertically(): Boolean = false
            override fun canScrollHorizontally(): Boolean = false
        }

        view!!.findViewById<RecyclerView>(R.id.time_list)
                .adapter = timeAdapter

        //  3、时运运势列表
        view!!.findViewById<RecyclerView>(R.id.fortune_list)
                .layoutManager = object : GridLayoutManager(activity!!, 3, VERTICAL, false) {
            override fun canScrollVertically(): Boolean = false
            override fun canScrollHorizontally(): Boolean = false
        }

        view!!.findViewById<RecyclerView>(R.id.fortune_list)
                .adapter = fortuneAdapter


        //  4、设置数据
        if (initDateBean == null) {
            // Without a Lunar, the creation day is computed through loadDate; with one, it is
            // shown at once for the creation day.
            loadDate(currentYear, currentMonth, currentDay)
        } else {
            showDate(currentYear, currentMonth, currentDay, initDateBean)
        }

    }

    override fun afterInit() {
        //  1、日期格
        view!!.findViewById<TextView>(R.id.calendar_date)
                .setOnClickListener { timePicker.show() }

        //  2、前一天 日历上一日
        view!!.findViewById<ImageView>(R.id.pre_day)
                .setOnClickListener {
                    // The saved day is the one showDate last displayed; Calendar.add rolls over
                    // months and years, so day 1 of month index 2 minus one day becomes the last
                    // day of month index 1.
                    val date = CalendarPreferences.INSTANCE.getLunarDate(activity!!)
                    val target = Calendar.getInstance()
                    target.set(date[0], date[1], date[2])
                    target.add(Calendar.DAY_OF_MONTH, -1)
                    loadDate(target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH))
                }

        //  3、后一天 日历下一日
        view!!.findViewById<ImageView>(R.id.next_day)
                .setOnClickListener {
                    val date = CalendarPreferences.INSTANCE.getLunarDate(activity!!)
                    val target = Calendar.getInstance()
                    target.set(date[0], date[1], date[2])
                    target.add(Calendar.DAY_OF_MONTH, 1)
                    loadDate(target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH))
                }

        //  4、当前日期ImageView
        view!!.findViewById<ImageView>(R.id.move_to_today)
                .setOnClickListener { loadDate(currentYear, currentMonth, currentDay) }

        //  5、时运列表Click
        timeAdapter.setOnItemClick(OpenTimeLuckyAction(this) as (Int, View) -> Unit)

        //  6、进入查看宜忌详情
        view!!.findViewById<FlexTextView>(R.id.can_dos_content)
                .setOnClickListener { openLunarActivity(0) }

        //  7、进入查看忌讳详情
        view!!.findViewById<FlexTextView>(R.id.not_dos_content)
                .setOnClickListener { openLunarActivity(1) }

        //  8、进入查看冲煞详情
        view!!.findViewById<TextView>(R.id.chong_sha)
                .setOnClickListener { openLunarActivity(2) }

        //  9、我们的值神也可以点击
        view!!.findViewById<TextView>(R.id.zhi_shen)
                .setOnClickListener { openLunarActivity(3) }

        //  10、TabSelect4
        view!!.findViewById<TextView>(R.id.wu_xing)
                .setOnClickListener { openLunarActivity(4) }

        //  11、TabSelect5
        view!!.findViewById<TextView>(R.id.gods_lucky)
                .setOnClickListener { openLunarActivity(5) }

        //  12、TabSelect6
        view!!.findViewById<TextView>(R.id.gods_fierce)
                .setOnClickListener { openLunarActivity(6) }

        //  13、TabSelect7
        view!!.findViewById<TextView>(R.id.gods_fetal)
                .setOnClickListener { openLunarActivity(7) }

        //  14、TabSelect8
        view!!.findViewById<LinearLayout>(R.id.jian_chu_ll)
                .setOnClickListener { openLunarActivity(8) }

        //  15、TabSelect9
        view!!.findViewById<LinearLayout>(R.id.xing_xiu_ll)
                .setOnClickListener { openLunarActivity(9) }

        //  16、TabSelect10
        view!!.findViewById<TextView>(R.id.peng_zu)
                .setOnClickListener { openLunarActivity(10) }


        //  17、现代中文
        view!!.findViewById<TextView>(R.id.ref_modern_text)
                .setOnClickListener { openLunarActivity(0) }

        //  18、进入设置用户的信息
        view!!.findViewById<TextView>(R.id.daily_fortune_name)
                .setOnClickListener {
                    startActivity(Intent(activity, FortuneSettingsActivity::class.java))
                }

        //  19、吉日查询
        view!!.findViewById<TextView>(R.id.lucky_day_inquiry)
                .setOnClickListener {
                    startActivity(Intent(activity, AuspiciousInquiriesActivity::class.java))
                }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the ticker and the pending load means no tick or load result is delivered after
        // the fragment is destroyed.
        stopTimer()
        cancelDateDisposable()
        ContactPicker.getInstance().unregister(this)
    }
}
