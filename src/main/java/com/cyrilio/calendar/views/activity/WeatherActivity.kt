/*
 * Shows the current weather, the daily forecast, lifestyle indices and air quality for the stored
 * city. On creation it first renders cached JSON from WeatherPrefs. It then asks the CalendarApi
 * Retrofit service for fresh data when the cache is blank or older than three minutes, and results
 * reach consumer objects on the main thread that are handed this activity. updateWeather sets
 * conditionCode, which picks the background and is passed to the city switch screen. Each request
 * keeps its Disposable so that a new request or onDestroy cancels it, and the WeatherCitySwitch
 * subscription made in initData is dropped in onDestroy.
 */
package com.cyrilio.calendar.views.activity

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.cyrilio.calendar.R
import com.cyrilio.calendar.entity.HeAirQualityEntity
import com.cyrilio.calendar.entity.HeWeatherEntity
import com.cyrilio.calendar.entity.HeWeatherEntity.HeWeather6Bean.DailyForecastBean
import com.cyrilio.calendar.util.CalendarUtils
import com.cyrilio.calendar.util.WeatherPrefs
import com.cyrilio.calendar.event.WeatherCitySwitch
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter
import com.dallaza.base.android.kotlin.baseviews.BaseActivity
import com.dallaza.base.android.kotlin.ContactPicker
import com.dallaza.base.android.kotlin.RetrofitManager
import com.cyrilio.calendar.network.CalendarApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_weather.*

@SuppressLint("SetTextI18n")
class WeatherActivity : BaseActivity() {
    companion object {
        // Bridges for the Java consumer classes of this package.
        @JvmStatic fun applyWeather(activity: WeatherActivity, entity: HeWeatherEntity?) = activity.updateWeather(entity)
        @JvmStatic fun applyAirQuality(activity: WeatherActivity, entity: HeAirQualityEntity?) = activity.updateAirQuality(entity)
        @JvmStatic fun invokeRequestWeather(activity: WeatherActivity) = activity.requestWeather()
        @JvmStatic fun invokeRequestAirQuality(activity: WeatherActivity) = activity.requestAirQuality()
        @JvmStatic fun createForecastAdapter(activity: WeatherActivity) = activity.createForecastAdapter()
        /**
         * Reads the field at call time, so callers see the code from the most recent
         * updateWeather, or the initial default before any data arrives.
         */
        @JvmStatic fun getConditionCode(activity: WeatherActivity) = activity.conditionCode
    }


    // Assigned in initView; updateWeather writes the lifestyle text into it, so updateWeather must
    // not run before initView or the lateinit access throws.
    private lateinit var footerView: View
    // Both disposables are nulled after dispose, so cancelling twice is harmless.
    private var weatherDisposable: Disposable? = null
    private var airQualityDisposable: Disposable? = null
    private var loadingAnimation: AnimationDrawable? = null
    // Built on first access, which happens in initView before the footer is added.
    private val forecastAdapter by lazy { createForecastAdapter() }
    // Default used for the background until a weather response or cache supplies a real code.
    private var conditionCode: String = "100"

    override fun getLayoutId() = R.layout.activity_weather

    override fun isToolbarEnabled() = true

    override fun initView(bundle: Bundle?) {
        weather_container.background = CalendarUtils.getWeatherBackground(this, conditionCode)
        // The cast throws ClassCastException if the weather_loading image does not hold an
        // AnimationDrawable.
        loadingAnimation = weather_loading.drawable as AnimationDrawable
        loadingAnimation?.start()

        daily_forecast.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        daily_forecast.adapter = forecastAdapter
        // attachToRoot is false because the adapter, not the inflater, adds the footer to the
        // list.
        footerView = LayoutInflater.from(this).inflate(R.layout.foot_view_life_style, daily_forecast, false)
        forecastAdapter.addFooterView(footerView)
        // Cache loading comes last because updateWeather needs both the adapter and footerView in
        // place.
        loadCachedWeather()
        loadCachedAirQuality()
    }

    override fun initListener() {
        weather_back.setOnClickListener { finish() }
        city_switch.setOnClickListener {
            WeatherCitySwitchNavigator(null).start(this, conditionCode)
        }
    }

    override fun initData() {
        // Events are delivered until onDestroy calls unregister for this activity.
        ContactPicker.getInstance().subscribe(this, WeatherCitySwitch::class.java, WeatherCityChangeConsumer(this), WeatherErrorLogConsumer.INSTANCE)
    }

    private fun loadCachedWeather() {
        val timestamp = WeatherPrefs.INSTANCE.getWeatherUpdate(this)
        // cached data older than three minutes is requested again
        val isExpired = System.currentTimeMillis() - timestamp > 3 * 60 * 1_000
        val cached = WeatherPrefs.INSTANCE.getWeatherInfo(this)
        if (cached.isNotBlank()) {
            try {
                val entity = Gson().fromJson(cached, HeWeatherEntity::class.java)
                updateWeather(entity)
            } catch (error: JsonSyntaxException) {
                error.printStackTrace()
            }
        }
        // Stale cache is shown first and then replaced. For example, a save 200,000 ms ago exceeds
        // 180,000 and triggers a request. A cache that is not blank but cannot be parsed, and is
        // still inside the window, is only logged.
        if (isExpired || cached.isBlank()) {
            requestWeather()
        }
    }

    private fun requestWeather() {
        // Cancelling first keeps a single weather request live, so an older response cannot arrive
        // after a newer one.
        cancelWeatherRequest()
        weather_loading.visibility = View.VISIBLE
        val cityId = WeatherPrefs.INSTANCE.getCityId(this)
        weatherDisposable = RetrofitManager.getRetrofit().create(CalendarApi::class.java)
            .getWeather(cityId.takeIf { it.isNotBlank() } ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(WeatherResponseConsumer(this), WeatherErrorConsumer(this))
    }

    private fun loadCachedAirQuality() {
        val timestamp = WeatherPrefs.INSTANCE.getWeatherUpdate(this)
        // This reuses the weather timestamp but compares with >=. At exactly 180,000 ms, air
        // quality is refetched while weather is not.
        val isExpired = System.currentTimeMillis() - timestamp >= 3 * 60 * 1_000
        val cached = WeatherPrefs.INSTANCE.getAirQuality(this)
        try {
            if (cached.isNotBlank()) {
                updateAirQuality(Gson().fromJson(cached, HeAirQualityEntity::class.java))
                // The badge becomes visible only after parsing succeeds. A JSON error hides it
                // instead.
                air_quality.visibility = View.VISIBLE
            }
        } catch (error: JsonSyntaxException) {
            error.printStackTrace()
            air_quality.visibility = View.GONE
        }
        if (isExpired || cached.isBlank()) {
            requestAirQuality()
        }
    }

    private fun requestAirQuality() {
        cancelAirQualityRequest()
        val cityId = WeatherPrefs.INSTANCE.getCityId(this)
        airQualityDisposable = RetrofitManager.getRetrofit().create(CalendarApi::class.java)
            .getAirQuality(cityId.takeIf { it.isNotBlank() } ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AirQualityResponseConsumer(this), AirQualityErrorConsumer(this))
    }

    private fun updateWeather(entity: HeWeatherEntity?) {
        if (entity == null) return
        // Only the first element is used, and an empty heWeather6 list throws
        // IndexOutOfBoundsException.
        val heWeather = entity.heWeather6[0]
        val basic = heWeather.basic
        val weatherNow = heWeather.now
        val weatherForecast = heWeather.daily_forecast
        val lifestyleList = heWeather.lifestyle

        city_location.text = basic.location
        weather_state.text = weatherNow.cond_txt
        conditionCode = weatherNow.cond_code
        date.text = "今天"
        // Element 0 of the forecast is today and fills the header only.
        weather_condition_img.setImageResource(CalendarUtils.getWeatherIconRes(weatherForecast[0].cond_code_d))
        min_temperature.text = weatherForecast[0].tmp_min + "°"
        max_temperature.text = weatherForecast[0].tmp_max + "°"
        current_temperature.text = weatherNow.tmp + "°"
        weather_container.background = CalendarUtils.getWeatherBackground(this, conditionCode)
        // This mutates the entity's own list. With three days, the header shows day one and the
        // list shows two rows, and passing the same entity again would drop another day.
        weatherForecast.removeAt(0)
        // The cast relies on the parsed list being an ArrayList, which Gson produces by default
        // for List fields.
        forecastAdapter.setData(weatherForecast as ArrayList<DailyForecastBean>)
        humidity_and_wind.text = "${weatherNow.wind_dir}  ${weatherNow.wind_sc}级    湿度${weatherNow.hum}%"
        val builder = StringBuilder("生活指数：\n\n")
        // Each lifestyle entry is followed by a blank line.
        lifestyleList.forEach {
            builder.append(CalendarUtils.formatLifestyle(it)).append("\n\n")
        }
        footerView.findViewById<TextView>(R.id.life_style).text = builder.toString()
    }

    private fun updateAirQuality(entity: HeAirQualityEntity?) {
        if (entity == null) return
        val airBean = entity.heWeather6[0].air_now_city
        // When the quality text contains the marker, only the part before its first occurrence is
        // kept.
        val quality = if (airBean.qlty.contains("污染")) {
            airBean.qlty.split("污染")[0]
        } else {
            airBean.qlty
        }
        // Shows the AQI number on the first line and the quality text on the second.
        air_quality.text = airBean.aqi + "\n" + quality
    }

    private fun cancelWeatherRequest() {
        weatherDisposable?.dispose()
        weatherDisposable = null
    }

    private fun cancelAirQualityRequest() {
        airQualityDisposable?.dispose()
        airQualityDisposable = null
    }

    // Each row binds one DailyForecastBean, with the day's date, its min and max temperatures and
    // its daytime condition icon.
    private fun createForecastAdapter(): BaseRecyclerAdapter<DailyForecastBean> = object : BaseRecyclerAdapter<DailyForecastBean>(this) {
        override fun getLayoutRes(viewType: Int) = R.layout.item_rv_daily_forecast

        override fun bindItemView(itemView: View, t: DailyForecastBean, position: Int) {
            itemView.findViewById<TextView>(R.id.date).text = t.date
            itemView.findViewById<TextView>(R.id.daily_min_temperature).text = t.tmp_min + "°"
            itemView.findViewById<TextView>(R.id.daily_max_temperature).text = t.tmp_max + "°"
            itemView.findViewById<ImageView>(R.id.daily_weather_img)
                .setImageResource(CalendarUtils.getWeatherIconRes(t.cond_code_d))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops pending responses from reaching consumers that would touch destroyed
        // views.
        cancelWeatherRequest()
        cancelAirQualityRequest()
        loadingAnimation?.stop()
        loadingAnimation = null
        // Pairs with the subscribe call in initData.
        ContactPicker.getInstance().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        applyWindowStyle()
    }
}
