/*
 * Lets the user pick a weather city. On start it shows hot cities from HotCitiesLoader, while
 * CitySwitchCitiesLoader loads the full list used for searching. A search filters that list in
 * memory and sends the matches through HotCityResultConsumer into the same adapter. Tapping a row
 * hands its position and view to CityItemClickHandler. Two disposables track the hot-city or
 * search request and the full-list load. Each new request disposes the previous one, and onDestroy
 * disposes both.
 */
package com.cyrilio.calendar.views.activity

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.inputmethod.EditorInfo
import com.cyrilio.calendar.R
import com.cyrilio.calendar.entity.HeCity
import com.cyrilio.calendar.util.CalendarUtils
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter
import com.dallaza.base.android.kotlin.baseviews.BaseActivity
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_city.*
import kotlinx.android.synthetic.main.item_city.view.*
import java.util.ArrayList
import java.util.Locale

@SuppressLint("SetTextI18n")
class WeatherCitySwitchActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key for the weather code that init reads to pick the background.
         */
        const val CODE = "com.calendar.code"

        // Bridges for the Java helper classes of this package.
        @JvmStatic fun createCityAdapter(activity: WeatherCitySwitchActivity) = activity.createCityAdapter()
        @JvmStatic fun filterCities(activity: WeatherCitySwitchActivity, query: String) = activity.filterCities(query)
        @JvmStatic fun disposeCitiesRequest(activity: WeatherCitySwitchActivity) = activity.disposeCitiesRequest()
        /**
         * Replaces the list that filterCities searches.
         */
        @JvmStatic fun setCities(activity: WeatherCitySwitchActivity, cities: ArrayList<HeCity>) { activity.allCities = cities }
        @JvmStatic fun setCitiesDisposable(activity: WeatherCitySwitchActivity, disposable: Disposable?) {
            activity.citiesDisposable = disposable
        }
    }

    /**
     * Weather code used for the background. init replaces it with the CODE extra.
     */
    private var code = "100"
    private var loadingAnimation: AnimationDrawable? = null
    private var citiesDisposable: Disposable? = null
    /**
     * Shared by the hot-city load and every search, so starting a search cancels a hot-city load
     * that is still running.
     */
    private var searchDisposable: Disposable? = null
    private var allCities = arrayListOf<HeCity>()

    /**
     * Built on the first read of cityAdapter, which happens when init attaches the list below.
     */
    private val adapterLazy by lazy { createCityAdapter() }

    val cityAdapter: BaseRecyclerAdapter<HeCity> get() = adapterLazy

    override fun getLayoutId(): Int = R.layout.activity_city

    override fun init(bundle: Bundle?) {
        code = intent.getStringExtra(CODE)

        loadingAnimation = city_loading.drawable as AnimationDrawable
        loadingAnimation?.start()

        city_container.background = CalendarUtils.getWeatherBackground(this, code)

        cities.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        cities.adapter = cityAdapter

        // Both loads run at once: hot cities fill the list while the full list loads in the
        // background for searching.
        runSearch()
        loadCities()
    }

    private fun runSearch() {
        disposeSearchRequest()
        city_loading.visibility = View.VISIBLE

        // The loader runs on an io thread and its result is applied on the main thread. On error
        // only the loading mark is hidden, so the list stays empty.
        searchDisposable = Single.create(HotCitiesLoader(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                cityAdapter.setData(it)
                city_loading.visibility = View.GONE
                hot_city_label.visibility = View.VISIBLE
            }, {
                city_loading.visibility = View.GONE
            }
        )
    }

    // Matches the query against the English and Chinese names of city, district and province
    private fun filterCities(query: String): List<HeCity> {
        // Until loadCities has delivered, allCities is empty and every search finds nothing. For
        // example, the query bei matches a cen of Beijing after lowercasing, while the Chinese
        // name fields are matched as typed.
        return allCities.filter {
            it.cen.toLowerCase(Locale.getDefault()).contains(query) ||
                    it.aden.toLowerCase(Locale.getDefault()).contains(query) ||
                    it.pen.toLowerCase(Locale.getDefault()).contains(query) ||
                    it.ccn.contains(query) ||
                    it.adcn.contains(query) ||
                    it.pcn.contains(query)
        }.map { it }
    }

    private fun disposeSearchRequest() {
        searchDisposable?.dispose()
        searchDisposable = null
    }

    private fun loadCities() {
        disposeCitiesRequest()

        // A failed load only prints the stack trace and leaves allCities as it was.
        citiesDisposable = Single.create(CitySwitchCitiesLoader(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ heCities ->
                allCities = ArrayList(heCities)
            }, {
                it.printStackTrace()
            })
    }

    private fun disposeCitiesRequest() {
        citiesDisposable?.dispose()
        citiesDisposable = null
    }

    override fun enableImmersive() = true

    override fun setListeners() {
        cancel_query.setOnClickListener { finish() }
        query_content.setOnEditorActionListener { textView, _, _ ->
            val query = textView.text.toString().trim().toLowerCase(Locale.getDefault())
            // A blank search gets the search listener's own answer, its toast, and starts nothing.
            if (query.isBlank()) return@setOnEditorActionListener CitySearchEditorActionListener(this).onEditorAction(textView, EditorInfo.IME_ACTION_SEARCH, null)

            // filterCities runs on the calling main thread, because its result is built before
            // Observable.just is called; the schedulers only affect delivery.
            // A hot-city load still running is dropped, so its loading mark goes too.
            disposeSearchRequest()
            city_loading.visibility = View.GONE
            searchDisposable = Observable.just(filterCities(query)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HotCityResultConsumer(this))

            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }

        cityAdapter.setOnItemClick { position, view ->
            CityItemClickHandler(this).invoke(position, view)
        }
    }

    private fun createCityAdapter(): BaseRecyclerAdapter<HeCity> {
        return object : BaseRecyclerAdapter<HeCity>(this) {
            override fun getLayoutRes(viewType: Int) = R.layout.item_city
            override fun bindItemView(itemView: View, t: HeCity, position: Int) {
                val cityName = itemView.city_content
                // Each row reads as city(district / province), built from the Chinese name fields.
                cityName.text = "${t.ccn}(${t.adcn} / ${t.pcn})"
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateSystemBars()
    }

    override fun onDestroy() {
        // Both requests are disposed before super.onDestroy, so no late result reaches the views
        // of a finished activity.
        disposeSearchRequest()
        disposeCitiesRequest()
        super.onDestroy()
    }
}
