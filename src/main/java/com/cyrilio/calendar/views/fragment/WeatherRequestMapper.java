/*
 * The middle step of a weather request chain. It decrypts the first response body, keeps the plain
 * text in the shared ObjectRef, and returns the air quality request to run next. apply() casts its
 * input and forwards to decryptAndFetch.
 */
package com.cyrilio.calendar.views.fragment;

import com.cyrilio.calendar.network.CalendarApi;
import com.cyrilio.cryption.CryptionJNI;
import com.dallaza.base.android.kotlin.RetrofitManager;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

final class WeatherRequestMapper<T, R> implements io.reactivex.functions.Function {
    final Ref.ObjectRef responseRef;
    final String baseUrl;

    WeatherRequestMapper(Ref.ObjectRef $responseRef, String $baseUrl) {
        this.responseRef = $responseRef;
        this.baseUrl = $baseUrl;
    }

    public final io.reactivex.Single<okhttp3.ResponseBody> decryptAndFetch(okhttp3.ResponseBody t) throws IOException {
        Intrinsics.checkParameterIsNotNull(t, "t");
        Ref.ObjectRef ref = this.responseRef;
        // string() reads the whole body and can be called only once per ResponseBody, and the
        // decrypted result must be non-null.
        String decrypted = CryptionJNI.decrypt(t.string());
        Intrinsics.checkExpressionValueIsNotNull(decrypted, "CryptionJNI.decrypt(t.string())");
        // A consumer that holds the same ref, such as WeatherResponseConsumer, reads this text
        // later and saves it as weather info.
        ref.element = decrypted;
        CalendarApi api = RetrofitManager.INSTANCE.getRetrofit().create(CalendarApi.class);
        String query;
        // A blank baseUrl, for example one made only of spaces, is sent as an empty string; any
        // other value is sent unchanged.
        if (StringsKt.isBlank((CharSequence) this.baseUrl)) {
            query = "";
        } else {
            query = this.baseUrl;
        }

        return api.getAirQuality(query);
    }

    @Override
    public Object apply(Object body) throws IOException {
        return decryptAndFetch((okhttp3.ResponseBody) body);
    }
}
