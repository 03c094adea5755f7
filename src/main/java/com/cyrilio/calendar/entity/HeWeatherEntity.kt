/*
 * Holds the parsed weather reply, one HeWeather6Bean for each entry of the HeWeather6 array. Each
 * entry has a location, the current conditions, a day-by-day forecast and lifestyle notes, and
 * every value stays the string the JSON carries.
 */
package com.cyrilio.calendar.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson shape of the decrypted "api/weather" reply; field names are the JSON keys.
 */
data class HeWeatherEntity(@SerializedName("HeWeather6") val heWeather6: List<HeWeather6Bean>) {

    data class HeWeather6Bean(
        val basic: BasicBean,
        val now: NowBean,
        val daily_forecast: MutableList<DailyForecastBean>,
        val lifestyle: List<LifestyleBean>
    ) {
        data class BasicBean(val location: String, val cid: String)

        data class NowBean(
            val cond_txt: String,
            val cond_code: String,
            val tmp: String,
            val wind_dir: String,
            val wind_sc: String,
            val hum: String
        )

        /**
         * daily_forecast is declared as a MutableList, so callers can change the forecast list
         * after parsing.
         */
        data class DailyForecastBean(
            val date: String,
            val tmp_max: String,
            val tmp_min: String,
            val cond_code_d: String,
            val cond_txt_d: String,
            val wind_dir: String
        )

        data class LifestyleBean(val type: String, val brf: String, val txt: String)
    }
}
