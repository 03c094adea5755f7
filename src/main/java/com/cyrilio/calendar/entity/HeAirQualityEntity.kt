package com.cyrilio.calendar.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson shape of the decrypted "api/air" reply; field names are the JSON keys.
 */
data class HeAirQualityEntity(@SerializedName("HeWeather6") val heWeather6: List<HeWeather6Bean>) {

    data class HeWeather6Bean(val air_now_city: AirNowCityBean) {
        data class AirNowCityBean(val aqi: String, val qlty: String)
    }
}
