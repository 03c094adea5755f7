/*
 * Puts a city list from an RxJava stream into the city adapter. WeatherCitySwitchActivity uses it
 * for search results, so it hides the hot-city label and shows the not-found view only when the
 * result is empty.
 */
package com.cyrilio.calendar.views.activity

import android.view.View
import com.cyrilio.calendar.entity.HeCity
import com.cyrilio.calendar.util.setVisible
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_city.*
import java.util.ArrayList

class HotCityResultConsumer(private val activity: WeatherCitySwitchActivity) : Consumer<List<HeCity>> {

    override fun accept(data: List<HeCity>) {
        updateHotCities(data)
    }

    private fun updateHotCities(cities: List<HeCity>) {
        val adapter = activity.cityAdapter
        adapter.setData(cities as ArrayList<HeCity>)

        activity.hot_city_label.visibility = View.GONE
        activity.not_found.setVisible(cities.isEmpty())
    }
}
