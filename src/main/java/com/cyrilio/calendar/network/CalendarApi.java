package com.cyrilio.calendar.network;

import a.a.ab;

import c.ch;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Weather and air send the city id as "city_id". Holidays takes no query.
 */
public interface CalendarApi {

    @GET("api/weather")
    ab<ch> getWeather(@Query("city_id") String cityId);

    @GET("api/air")
    ab<ch> getAirQuality(@Query("city_id") String cityId);

    @GET("api/holidays")
    ab<ch> getHolidays();

}
