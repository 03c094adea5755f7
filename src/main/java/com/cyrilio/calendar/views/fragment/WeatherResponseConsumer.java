/*
 * The final step of the weather load. It decrypts the air quality body, then stores that result,
 * the weather text held in the shared ref, and the current time in WeatherPrefs. Last, it parses
 * the weather text into HeWeatherEntity for the fragment to show. Saving comes before parsing, so
 * the stored values update even when the JSON is malformed.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.cyrilio.calendar.entity.HeWeatherEntity;
import com.cyrilio.calendar.util.WeatherPrefs;
import com.cyrilio.cryption.CryptionJNI;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

final class WeatherResponseConsumer<T> implements io.reactivex.functions.Consumer<okhttp3.ResponseBody> {
    final PerpetualCalendarFragment fragment;
    final Ref.ObjectRef responseRef;

    WeatherResponseConsumer(PerpetualCalendarFragment fragment, Ref.ObjectRef $responseRef) {
        this.fragment = fragment;
        this.responseRef = $responseRef;
    }

    @Override
    public final void accept(okhttp3.ResponseBody it) throws IOException {
        // string() consumes the body, so it is read exactly once here; the decrypted text is
        // checked for null before it is stored.
        String airResponse = CryptionJNI.decrypt(it.string());
        WeatherPrefs prefs = WeatherPrefs.INSTANCE;
        FragmentActivity activity = this.fragment.getActivity();
        // The activity is fetched again before each write. A detach at any point throws
        // NullPointerException and skips every remaining step, including the display.
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        Context context = (Context) activity;
        Intrinsics.checkExpressionValueIsNotNull(airResponse, "airResponse");
        prefs.setAirQuality(context, airResponse);
        prefs = WeatherPrefs.INSTANCE;
        activity = this.fragment.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        // The ref must already hold the weather text; here it is written unchanged as a String.
        prefs.setWeatherInfo((Context) activity, (String) this.responseRef.element);
        prefs = WeatherPrefs.INSTANCE;
        activity = this.fragment.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        // The update time is stored as epoch milliseconds.
        prefs.setWeatherUpdate((Context) activity, System.currentTimeMillis());

        try {
            // Both the parse and the display run inside the try, so only a JsonSyntaxException is
            // caught, printed, and leaves the weather unshown.
            HeWeatherEntity entity = new com.google.gson.Gson().fromJson((String) this.responseRef.element, HeWeatherEntity.class);
            PerpetualCalendarFragment.showWeatherStatic(this.fragment, entity);
        } catch (com.google.gson.JsonSyntaxException e) {
            e.printStackTrace();
        }

    }
}
