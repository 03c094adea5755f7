/*
 * Retrofit declarations for three GET endpoints, each returning the raw ResponseBody as a Single;
 * weather and air quality send cityId as the city_id query.
 */
package com.cyrilio.calendar.network;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CalendarApi {

    @GET("api/weather")
    Single<ResponseBody> getWeather(@Query("city_id") String cityId);

    @GET("api/air")
    Single<ResponseBody> getAirQuality(@Query("city_id") String cityId);

    @GET("api/holidays")
    Single<ResponseBody> getHolidays();

}
