package com.cyrilio.calendar.util;

import android.content.Context;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.cyrilio.calendar.entity.HolidayDate;
import com.cyrilio.calendar.network.CalendarApi;
import com.dallaza.base.android.kotlin.net.RetrofitManager;
import com.dallaza.base.android.kotlin.util.PreferencesUtils;

import java.io.File;
import java.util.List;

public final class HolidayManager {
    public static final HolidayManager INSTANCE = new HolidayManager();
    private static final String ANNUAL_HOLIDAYS = "annual_holidays.json";

    /**
     * Static entry point so HolidayResponseConsumer in this package can reach the private setter.
     */
    public static void setHolidayUpdateDayOf(HolidayManager manager, Context context, int day) {
        manager.setHolidayUpdateDay(context, day);
    }

    /**
     * The stored value is a day of year (1 to 366) written after a fetch, so 0 means never
     * updated.
     */
    public final int getHolidayUpdateDay(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return PreferencesUtils.getInt(context, "com.calendar.holiday_update_day", 0);
    }

    private final void setHolidayUpdateDay(Context context, int day) {
        PreferencesUtils.putInt(context, "com.calendar.holiday_update_day", day);
    }

    /**
     * The directory and file name must match the ones HolidayResponseConsumer writes. An absent
     * file gives an empty string.
     */
    private final String readHolidayJson(Context context) {
        File underDir = new File(context.getFilesDir(), "holiday_cache");
        File holidays = new File(underDir, ANNUAL_HOLIDAYS);
        return holidays.exists() ? kotlin.io.FilesKt.readText(holidays, kotlin.text.Charsets.UTF_8) : "";
    }

    public final Disposable fetchHolidays(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The response is handled by HolidayResponseConsumer and failures by HolidayErrorConsumer.
        // The caller holds the returned Disposable.
        Disposable disposable = RetrofitManager.getRetrofit().create(CalendarApi.class).getHolidays().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Consumer) (new HolidayResponseConsumer(context)), (Consumer) HolidayErrorConsumer.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "RetrofitManager.mRetrofi…-> t.printStackTrace() })");
        return disposable;
    }

    public final List<HolidayDate> loadHolidays(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        String json = readHolidayJson(context);
        List holidays;
        // No cache and a failed parse both fall back to CollectionsKt.emptyList(), so callers get no holiday data
        // rather than an exception.
        if (StringsKt.isBlank((CharSequence) json)) {
            holidays = CollectionsKt.emptyList();
        } else {
            List list;
            try {
                list = (List) (new Gson()).fromJson(json, (new HolidayListTypeToken()).getType());
            } catch (JsonSyntaxException exception) {
                exception.printStackTrace();
                list = CollectionsKt.emptyList();
            }

            holidays = list;
            Intrinsics.checkExpressionValueIsNotNull(holidays, "try {\n            Gson()…<HolidayDate>()\n        }");
        }

        return holidays;
    }

    private HolidayManager() {
    }
}
