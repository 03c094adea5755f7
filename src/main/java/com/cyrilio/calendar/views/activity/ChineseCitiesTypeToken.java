/*
 * Captures the generic type ArrayList<HeCity> so Gson can deserialize city lists.
 */
package com.cyrilio.calendar.views.activity;

import com.google.gson.reflect.TypeToken;
import com.cyrilio.calendar.entity.HeCity;

import java.util.ArrayList;

public final class ChineseCitiesTypeToken extends TypeToken<ArrayList<HeCity>> {
    ChineseCitiesTypeToken() {}
}
