/*
 * Shows one selected date: a month label in the header, month and week calendar pagers, and a
 * RecyclerView of calendar instances followed by footers for the lunar almanac, an optional native
 * ad and the weather. initViews reads an optional Lunar argument and inflates the footers. It then
 * either computes lunar data off the main thread (updateDate) or renders it directly
 * (updateDateInfo). After that, loadAds fixes the footer order and the weather footer is appended
 * last. Listener and consumer classes elsewhere in the package reach private members through the
 * companion's static bridges. Each Rx disposable is disposed before it is reassigned and again in
 * onDestroy.
 */
package com.cyrilio.calendar.views.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.demo.kuky.thirdadpart.AdLoadCallback
import com.demo.kuky.thirdadpart.AdManager
import com.demo.kuky.thirdadpart.AdParamUtils
import com.cyrilio.calendar.R
import com.cyrilio.calendar.network.CalendarApi
import com.cyrilio.calendar.entity.CalendarInstance
import com.cyrilio.calendar.entity.HeWeatherEntity
import com.cyrilio.calendar.event.UpdateCalendarEvent
import com.cyrilio.calendar.event.WeatherCitySwitch
import com.cyrilio.calendar.util.CalendarPreferences
import com.cyrilio.calendar.util.CalendarUtils
import com.cyrilio.calendar.util.WeatherPrefs
import com.cyrilio.calendar.util.setInvisible
import com.cyrilio.calendar.views.widgets.ForecastView
import com.cyrilio.calendar.views.widgets.calendar.DateUtil
import com.cyrilio.calendar.views.widgets.calendar.month.MonthCalendarView
import com.cyrilio.calendar.views.widgets.calendar.week.WeekCalendarView
import com.cyrilio.lunar.LunarJNI
import com.cyrilio.lunar.model.Lunar
import com.dallaza.base.android.kotlin.ContactPicker
import com.dallaza.base.android.kotlin.RetrofitManager
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter
import com.dallaza.base.android.kotlin.baseviews.BaseFragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref

/**
 * Applies to the whole class, whose labels are built with string templates mixing numbers and
 * Chinese characters.
 */
@SuppressLint("SetTextI18n")
class PerpetualCalendarFragment : BaseFragment() {

    /**
     * The three footers are lateinit and assigned in initViews, so afterInit, updateDateInfo and
     * showWeather must not run before initViews has inflated them.
     */
    private lateinit var mLunarFootView: View
    private lateinit var mWeatherFootView: View
    private lateinit var mAdFootView: View
    /**
     * Created on the first findCachedView call and emptied in onDestroyView; it is keyed by view
     * id.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Replaced by every loadWeather call after the previous request is disposed, so only the
     * latest response reaches showWeather.
     */
    private var weatherRequest: Disposable? = null

    /**
     * Not read in this class; only the companion getter and setter touch it.
     */
    private var selectedPosition = 0

    /**
     * dateTask belongs to updateDate and lunarTask to updateDateInfo; each method cancels its own
     * previous task before starting a new one.
     */
    private var dateTask: Disposable? = null
    private var lunarTask: Disposable? = null

    /**
     * Starts EXPANDED and changes only through the companion setter.
     */
    private var calendarState = CalendarExpandState.EXPANDED

    /**
     * Built on first access, which happens in updateDateInfo through timePicker.setDate, so the
     * fragment must be attached because the builders use activity!!.
     */
    private val timePicker by lazy { createTimePicker() }
    private val festivalAdapter by lazy { createFestivalAdapter() }
    private val instanceAdapter by lazy { createInstanceAdapter() }

    companion object {
        /**
         * Delegates to PerpetualCalendarFragmentFactory, constructed here with a null argument.
         */
        fun newInstance(lunar: Lunar) = PerpetualCalendarFragmentFactory(null).newInstance(lunar)

        // Static bridges for the Java listener and consumer classes of this package.
        @JvmStatic fun getTimePickerStatic(fragment: PerpetualCalendarFragment) = fragment.timePicker
        /**
         * Unlike getTimePickerStatic, this builds a new picker on every call instead of returning
         * the lazily cached one; the two adapter bridges below behave the same way.
         */
        @JvmStatic fun createTimePickerStatic(fragment: PerpetualCalendarFragment) = fragment.createTimePicker()
        @JvmStatic fun createInstanceAdapterStatic(fragment: PerpetualCalendarFragment) = fragment.createInstanceAdapter()
        @JvmStatic fun createFestivalAdapterStatic(fragment: PerpetualCalendarFragment) = fragment.createFestivalAdapter()
        @JvmStatic fun getInstanceAdapterStatic(fragment: PerpetualCalendarFragment) = fragment.instanceAdapter
        @JvmStatic fun updateDateStatic(fragment: PerpetualCalendarFragment, year: Int, month: Int, day: Int) =
            fragment.updateDate(year, month, day)
        @JvmStatic fun updateDateInfoStatic(fragment: PerpetualCalendarFragment, year: Int, month: Int, day: Int, lunar: Lunar) =
            fragment.updateDateInfo(year, month, day, lunar)
        @JvmStatic fun parseDateStatic(fragment: PerpetualCalendarFragment, date: Date) = fragment.parseDate(date)
        @JvmStatic fun showWeatherStatic(fragment: PerpetualCalendarFragment, entity: HeWeatherEntity?) = fragment.showWeather(entity)
        @JvmStatic fun loadWeatherStatic(fragment: PerpetualCalendarFragment) = fragment.loadWeather()
        @JvmStatic fun getCalendarState(fragment: PerpetualCalendarFragment) = fragment.calendarState
        @JvmStatic fun setCalendarState(fragment: PerpetualCalendarFragment, state: CalendarExpandState) {
            fragment.calendarState = state
        }
        @JvmStatic fun getSelectedPosition(fragment: PerpetualCalendarFragment) = fragment.selectedPosition
        @JvmStatic fun setSelectedPosition(fragment: PerpetualCalendarFragment, position: Int) {
            fragment.selectedPosition = position
        }
    }


    override fun getLayoutId() = R.layout.perpetual_calendar_layout

    override fun initViews(savedInstanceState: Bundle?) {
        // A missing argument yields null, which selects the asynchronous updateDate path below.
        val lunar = arguments?.getParcelable<Lunar>("com.calendar.lunar.lunar_parcel")
        // The date comes from the device clock, and Calendar.MONTH is zero-based, so January is 0.
        Calendar.getInstance().run {
            val year = get(Calendar.YEAR)
            val month = get(Calendar.MONTH)
            val day = get(Calendar.DATE)
            // Throws if the fragment is not attached to an activity.
            val inflater = LayoutInflater.from(activity!!)

            (findCachedView(R.id.instance_list) as RecyclerView).adapter = instanceAdapter
            (findCachedView(R.id.instance_list) as RecyclerView).layoutManager =
                LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)

            // lunar date footer
            mLunarFootView = inflater.inflate(
                2131492952,
                findCachedView(R.id.instance_list) as RecyclerView,
                false
            )
            // native ad footer
            mAdFootView = inflater.inflate(
                2131492951,
                findCachedView(R.id.instance_list) as RecyclerView,
                false
            )
            // weather footer
            mWeatherFootView = inflater.inflate(
                2131492954,
                findCachedView(R.id.instance_list) as RecyclerView,
                false
            )

            // With no Lunar argument, updateDate computes the lunar data for today. With one,
            // updateDateInfo renders it at once for today's year, month and day, not for a date
            // stored in the Lunar.
            when (lunar) {
                null -> updateDate(year, month, day)
                else -> updateDateInfo(year, month, day, lunar)
            }

            // The festival list gets its own layout manager and the lazily created
            // festivalAdapter.
            mLunarFootView.findViewById<RecyclerView>(R.id.festivals).apply {
                layoutManager = FestivalLayoutManager(this@PerpetualCalendarFragment, activity!!)
            }
            mLunarFootView.findViewById<RecyclerView>(R.id.festivals).adapter = festivalAdapter

            // loadAds adds the lunar footer and possibly the ad footer first, so adding the
            // weather footer afterwards keeps it at the end of the list.
            loadAds()
            // The weather footer follows the lunar and ad footers and loads the stored city's weather.
            instanceAdapter.addFooterView(mWeatherFootView)
            loadWeather()
        }
    } // init fragment end...


    /**
     * Runs after initViews; the two footer click listeners at the end depend on the footers it
     * inflated.
     */
    override fun afterInit() {
        (findCachedView(R.id.calendar_app) as AppBarLayout).viewTreeObserver.addOnGlobalLayoutListener(
            PerpetualLayoutListener(this)
        )

        /**
         * calendar header events
         */
        (findCachedView(R.id.calendar_date) as TextView).setOnClickListener(
            PerpetualCalendarClickListener(this)
        )
        (findCachedView(R.id.add_new_event) as ImageView).setOnClickListener(
            DatePickerClickListener(this)
        )
        (findCachedView(R.id.calendar_app) as AppBarLayout).addOnOffsetChangedListener(
            AppBarOffsetListener(this)
        )
        (findCachedView(R.id.month_pagers) as MonthCalendarView).setListener(
            WeekCalendarSelectListener(this)
        )
        (findCachedView(R.id.week_pagers) as WeekCalendarView).setCalendarListener(
            MonthCalendarSelectListener(this)
        )
        (findCachedView(R.id.move_to_today) as ImageView).setOnClickListener(
            CalendarExpandClickListener(this)
        )

        // The lunar footer opens AddInstanceClickListener and the weather footer opens
        // OpenWeatherClickListener.
        mLunarFootView.setOnClickListener(AddInstanceClickListener(this))
        mWeatherFootView.setOnClickListener(OpenWeatherClickListener(this))
    }

    override fun setupListeners() {
        // An UpdateCalendarEvent is routed to PerpetualRefreshConsumer; errors from both
        // subscriptions go to the shared PerpetualErrorConsumer.
        ContactPicker.getInstance().subscribe(
            this@PerpetualCalendarFragment,
            UpdateCalendarEvent::class.java,
            PerpetualRefreshConsumer<Any>(this@PerpetualCalendarFragment),
            PerpetualErrorConsumer.INSTANCE
        )
        // A city switch stores the city and reloads the weather footer.
        ContactPicker.getInstance().subscribe(
            this@PerpetualCalendarFragment,
            WeatherCitySwitch::class.java,
            PerpetualEventConsumer<Any>(this@PerpetualCalendarFragment),
            PerpetualErrorConsumer.INSTANCE
        )
    }


    // region about free rx tasks dispose
    private fun disposeLunarTask() {
        // The null-safe call makes this a no-op when no task is running, and clearing the field
        // keeps a disposed task from being disposed again.
        lunarTask?.dispose()
        lunarTask = null
    }

    private fun disposeDateTask() {
        dateTask?.dispose()
        dateTask = null
    }

    private fun disposeWeatherRequest() {
        weatherRequest?.dispose()
        weatherRequest = null
    }
    // endregion

    /**
     * load ad model.
     */
    private fun loadAds() {
        // Positions are checked in the order top, middle, bottom, and the first one with a
        // non-empty unit list wins. For example, if top is missing and middle has units, the
        // footers become lunar then ad and the position is "native_middle".
        val adSettings = AdParamUtils.loadEntities(activity!!)
        val nativeTop = AdParamUtils.findEntityByPosition(adSettings, "native_top")

        val nativeMiddle = AdParamUtils.findEntityByPosition(adSettings, "native_middle")

        val nativeBottom = AdParamUtils.findEntityByPosition(adSettings, "native_bottom")

        val currentPosition: String

        // Only the top position puts the ad before the lunar footer; middle and bottom both
        // produce the lunar-then-ad order.
        if (nativeTop != null && nativeTop.units.isNotEmpty()) {
            instanceAdapter.addFooterView(mAdFootView)
            instanceAdapter.addFooterView(mLunarFootView)
            currentPosition = "native_top"

        } else if (nativeMiddle != null && nativeMiddle.units.isNotEmpty()) {
            instanceAdapter.addFooterView(mLunarFootView)
            instanceAdapter.addFooterView(mAdFootView)
            currentPosition = "native_middle"

        } else if (nativeBottom != null && nativeBottom.units.isNotEmpty()) {
            instanceAdapter.addFooterView(mLunarFootView)
            instanceAdapter.addFooterView(mAdFootView)
            currentPosition = "native_bottom"

        } else {
            instanceAdapter.addFooterView(mLunarFootView)
            // With no usable position, only the lunar footer is added, and showNativeExpress below
            // is still called with an empty position into the ad footer's container.
            currentPosition = ""
        }

        AdManager.getInstance().showNativeExpress(
            activity!!,
            mAdFootView.findViewById<FrameLayout>(
                R.id.native_ad_container
            ),
            currentPosition,
            null,
            object : AdLoadCallback() {
                override fun onSuccess(view: View) {
                }

                override fun onFailed(errorMsg: String) {
                }
            })
    } // loadAds block end...

    /**
     * Each call cancels any request still in flight, so the last call decides what the footer
     * shows.
     */
    private fun loadWeather() {
        // load weather interface
        disposeWeatherRequest()
        // The city id comes from WeatherPrefs and is updated by showWeather from each response.
        val cid = WeatherPrefs.INSTANCE.getCityId(activity!!)
        // Holds the weather text from the first request until the air response arrives.
        val requestCid = Ref.ObjectRef<String>()
        // A blank or whitespace-only id is sent as "". The first response is passed through
        // WeatherRequestMapper, which shares requestCid with WeatherResponseConsumer, and the
        // final result is handled on the main thread.
        weatherRequest = RetrofitManager.getInstance().create(CalendarApi::class.java)
            .getWeather(if (cid.isBlank()) "" else cid)
            .flatMap { WeatherRequestMapper<Any, Any>(requestCid, cid).decryptAndFetch(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(WeatherResponseConsumer<Any>(this, requestCid), PerpetualErrorConsumer.INSTANCE)
    } // loadWeather block end...


    /**
     * The picker starts at today and is limited to 1901-01-01 through 2099-12-31; Calendar months
     * are zero-based, so 0 is January and 11 is December. The set calls leave the time-of-day
     * fields at the current time.
     */
    private fun createTimePicker(): TimePickerView {
        val selected = Calendar.getInstance()
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        start.set(1901, 0, 1)
        end.set(2099, 11, 31)
        // The type array shows only the year, month and day wheels and hides hour, minute and
        // second. Because outside taps do not cancel, the picker can only be closed through its
        // layout's own controls.
        return TimePickerBuilder(activity!!, PerpetualDateSelectListener(this))
            .setDate(selected)
            .setRangDate(start, end)
            .setLayoutRes(R.layout.calendar_date_picker_layout, PerpetualPickerBinder(this@PerpetualCalendarFragment))
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setOutSideCancelable(false)
            .isCenterLabel(false)
            .setDividerColor(Color.GRAY)
            .build()
    } // datePicker block end...

    private fun createInstanceAdapter(): BaseRecyclerAdapter<CalendarInstance> =
        InstanceAdapter(this@PerpetualCalendarFragment, activity!!)

    private fun createFestivalAdapter(): BaseRecyclerAdapter<String> =
        FestivalAdapter(this@PerpetualCalendarFragment, activity!!)


    /**
     * Computes the Lunar for the given date in LunarSource on an io thread and hands it to
     * LunarConsumer2 on the main thread.
     */
    private fun updateDate(year: Int, month: Int, day: Int) {
        disposeDateTask()
        dateTask = Single.create(LunarSource<Any>(year, month, day))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LunarConsumer2<Any>(this, year, month, day))
    }


    // update views state...
    private fun updateDateInfo(year: Int, month: Int, day: Int, lunar: Lunar) {
        // Only the instance list is loaded asynchronously. The header, picker, stored date and
        // lunar footer below are updated synchronously, before that list arrives.
        disposeLunarTask()
        lunarTask = Single.create(InstancesEmitter<Any>(this, year, month, day))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InstanceListConsumer(this), ErrorLogConsumer.INSTANCE)
        // Only year, month and day are set; the time of day stays at the current time.
        val t = Calendar.getInstance().apply { set(year, month, day) }
        timePicker.setDate(t)

        (findCachedView(R.id.calendar_date) as TextView).text = "${year}年${(month + 1).let { it.toString() }
                .let { if (it.length == 1) "0$it" else it }}月"
        // Persists the date with its zero-based month exactly as received.
        CalendarPreferences.INSTANCE.saveSelectedDate(activity!!, year, month, day)

        (findCachedView(R.id.move_to_today) as ImageView).setInvisible(
            (findCachedView(R.id.month_pagers) as MonthCalendarView).isToday(
                year,
                month,
                day
            )
        )

        // Pads single digits, so day 5 is shown as "05".
        mLunarFootView.findViewById<TextView>(R.id.calendar_day).text = day.toString()
            .let { if (it.length == 1) "0$it" else it }
        mLunarFootView.findViewById<TextView>(R.id.lunar_date).text =
            "${lunar.chineseMonth}${lunar.chineseDay}"

        mLunarFootView.findViewById<TextView>(R.id.term_text).run {
            // A null or blank solar term hides the term label; its text is still set on the next
            // line.
            setInvisible(lunar.term == null || lunar.term.isBlank())
        }
        mLunarFootView.findViewById<TextView>(R.id.term_text).text = lunar.term

        mLunarFootView.findViewById<TextView>(R.id.lunar_ganzhi).text =
            "${lunar.yearGanZhi}年  ${lunar.monthGanZhi}月  ${lunar.dayGanZhi}日  星期${DateUtil.INSTANCE.getWeekdayName(
                activity!!, year, month, day
            )}  [属${lunar.animal}]"

        // Each festival string is a space-separated list of "key:value" entries, and only the part
        // after the first colon is kept. For example, "a:X b:Y" yields X and Y. Every entry must
        // contain a colon, or the [1] index throws.
        val festivals = ArrayList<String>().apply {
            val importantFestival = lunar.importantFestival
            val normalFestival = lunar.normalFestival
            if (null != importantFestival && importantFestival.isNotBlank()) if (importantFestival.contains(" ")) {
                val ss = importantFestival.split(" ")
                ss.forEach { add(it.split(":")[1]) }
            } else add(importantFestival.split(":")[1])
            if (null != normalFestival && normalFestival.isNotBlank()) if (normalFestival.contains(" ")) {
                val ss = normalFestival.split(" ")
                ss.forEach { add(it.split(":")[1]) }
            } else add(normalFestival.split(":")[1])
        }
        mLunarFootView.findViewById<RecyclerView>(R.id.festivals).run {
            // With no festivals, the list is hidden and the adapter keeps its previous data.
            if (festivals.isEmpty()) {
                visibility = View.GONE
            } else {
                festivalAdapter.data = festivals
                visibility = View.VISIBLE
            }
        }

        // The month is passed one-based here. Entry 0 holds the suitable activities and entry 1
        // the unsuitable ones, so the result must have at least two cells.
        val cells = LunarJNI.getAlmanacData(year, month + 1, day)
        //<<<<<<<<<<<<<<<< cans dos start..
        StringBuilder().apply {
            // Names are joined with two spaces and the trailing spaces are trimmed; an empty list
            // shows "无" instead.
            if (cells[0].data.isNotEmpty()) {
                cells[0].data.forEach {
                    append(it.name).append("  ")
                }
            } else {
                append("无")
            }
        }.also {
            mLunarFootView.findViewById<TextView>(R.id.can_dos).text = it.toString().trim()
        }
        //<<<<<<<<<<<<<<<< cans dos end...

        //<<<<<<<<<<<<<<<< not dos start...
        StringBuilder().apply {
            if (cells[1].data.isNotEmpty()) {
                cells[1].data.forEach {
                    append(it.name).append("  ")
                }
            } else {
                append("无")
            }
        }.also {
            mLunarFootView.findViewById<TextView>(R.id.not_dos).text = it.toString().trim()
        }
        //<<<<<<<<<<<<<<<< not dos end...
    } // updateDateInfo block end...

    /**
     * A null entity leaves the footer unchanged. Otherwise the first heWeather6 result and its
     * first daily forecast, taken as today, must exist.
     */
    private fun showWeather(entity: HeWeatherEntity?) {
        entity ?: return

        val result = entity.heWeather6[0]
        val location = result.basic
        val nowWeather = result.now
        val forecasts = result.daily_forecast
        val todayWeather = forecasts[0]

        mWeatherFootView.findViewById<TextView>(R.id.weather_temperature).text =
            "${nowWeather.tmp}°"
        // Today's range comes from the first forecast, while the large temperature above is the
        // current reading.
        mWeatherFootView.findViewById<TextView>(R.id.weather_temperature_and_wind).text =
            "${todayWeather.tmp_max}°/${todayWeather.tmp_min}°  ${todayWeather.wind_dir}"
        mWeatherFootView.findViewById<TextView>(R.id.weather_location).text = location.location
        mWeatherFootView.findViewById<TextView>(R.id.weather_state).text = nowWeather.cond_txt
        // The date label uses the device clock, not a date from the response.
        mWeatherFootView.findViewById<TextView>(R.id.weather_date).text =
            SimpleDateFormat("MM月dd日", Locale.getDefault()).format(Date())
        // The icon depends on both the condition code and the current hour of the day.
        mWeatherFootView.findViewById<ImageView>(R.id.weather_pic).setImageResource(
            CalendarUtils.getWeatherIconRes(
                nowWeather.cond_code, Calendar.getInstance()[Calendar.HOUR_OF_DAY]
            )
        )

        // Storing the returned city id makes the next loadWeather call request that city.
        WeatherPrefs.INSTANCE.setCityId(activity!!, location.cid)
        // This mutates the entity's own list, so passing the same entity in again would drop
        // another day.
        forecasts.removeAt(0)
        // Old forecast views are removed first, so repeated responses do not stack up.
        mWeatherFootView.findViewById<LinearLayout>(R.id.weather_forecasts).removeAllViews()
        // Up to two of the remaining days are shown. For example, four forecasts leave three after
        // today is removed, and two are shown with one divider between them.
        forecasts.take(2).forEachIndexed { index, forecast ->
            val f = ForecastView(activity!!, forecast)
            mWeatherFootView.findViewById<LinearLayout>(R.id.weather_forecasts).addView(f)
            (f.layoutParams as LinearLayout.LayoutParams).run {
                // A zero width with weight 1 makes the forecast views share the row equally.
                weight = 1f
                width = 0
                f.layoutParams = this
            }

            // The divider is added right after the first forecast, so it sits between the two
            // forecasts.
            if (index == 0) {
                View(activity!!).apply {
                    setBackgroundColor(resources.getColor(R.color.divider_color))
                    mWeatherFootView.findViewById<LinearLayout>(R.id.weather_forecasts).addView(
                        this
                    )
                    (layoutParams as LinearLayout.LayoutParams).run {
                        // The divider is one pixel wide, and -1 is the MATCH_PARENT value, so it
                        // fills the row's height.
                        width = 1
                        height = -1
                        this@apply.layoutParams = this
                    }
                }
            }
        }
    }

    // based on the device time zone's date
    private fun parseDate(date: Date): IntArray {
        // Split in the device's time zone, the zone the picker built the date in, so the picked
        // day does not shift. The "MM" field is one-based, unlike Calendar.MONTH.
        val timeZone = TimeZone.getDefault()
        // formatDate yields zero-padded fields, and toInt drops the padding, so a month field of
        // "03" becomes 3.
        val day =
            CalendarUtils.formatDate("yyyy-MM-dd", date, timeZone).split("-")
        return intArrayOf(day[0].toInt(), day[1].toInt(), day[2].toInt())
    }

    /**
     * avoid find same view twice.
     */
    fun findCachedView(rid: Int): View? {
        // Returns null when the fragment has no view, either before onCreateView or after
        // onDestroyView.
        if (viewCache == null) viewCache = HashMap()
        // A lookup that finds nothing is not cached, so later calls try again.
        return viewCache!![rid] ?: view?.findViewById<View>(rid)?.apply {
            viewCache!![rid] = this
        }
    }

    /**
     * Returns Unit whether or not the cache was ever created.
     */
    fun clearViewCache() = viewCache?.clear() ?: Unit

    /**
     * Disposing all three tasks stops their consumers from touching views after the fragment is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposeDateTask()
        disposeWeatherRequest()
        disposeLunarTask()
    }

    /**
     * Cached views belong to the destroyed hierarchy; without clearing, a recreated view would be
     * served stale views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
