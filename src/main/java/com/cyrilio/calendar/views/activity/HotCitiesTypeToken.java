/*
 * Captures the generic type ArrayList<HeCity> so Gson can parse hot-city JSON.
 */
package com.cyrilio.calendar.views.activity;

import com.google.gson.reflect.TypeToken;
import com.cyrilio.calendar.entity.HeCity;

import java.util.ArrayList;

public final class HotCitiesTypeToken extends TypeToken<ArrayList<HeCity>> {
    HotCitiesTypeToken() {}
}
