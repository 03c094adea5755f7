package com.cyrilio.calendar.util;

import android.content.Context;

import a.a.b.c_2;
import a.a.d.f;

import b.a.o;
import b.f.b.j;
import b.j.i;

import com.google.a.ad;
import com.google.a.k;
import com.cyrilio.calendar.entity.HolidayDate;
import com.cyrilio.calendar.network.CalendarApi;
import com.dallaza.base.android.kotlin.RetrofitManager;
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
        j.c(context, "context");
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
        return holidays.exists() ? b.e.b_2.a(holidays, null, 1, null) : "";
    }

    public final c_2 fetchHolidays(Context context) {
        j.c(context, "context");
        // The response is handled by HolidayResponseConsumer and failures by HolidayErrorConsumer.
        // The caller holds the returned c_2.
        c_2 disposable = RetrofitManager.getRetrofit().create(CalendarApi.class).getHolidays().b(a.a.i.a_2.b()).a(a.a.a.b.a_2.a()).a((f) (new HolidayResponseConsumer(context)), (f) HolidayErrorConsumer.INSTANCE);
        j.a(disposable, "RetrofitManager.mRetrofi…-> t.printStackTrace() })");
        return disposable;
    }

    public final List<HolidayDate> loadHolidays(Context context) {
        j.c(context, "context");
        String json = readHolidayJson(context);
        List holidays;
        // No cache and a failed parse both fall back to o.a(), so callers get no holiday data
        // rather than an exception.
        if (i.a((CharSequence) json)) {
            holidays = o.a();
        } else {
            List list;
            try {
                list = (List) (new k()).a(json, (new HolidayListTypeToken()).b());
            } catch (ad exception) {
                exception.printStackTrace();
                list = o.a();
            }

            holidays = list;
            j.a(holidays, "try {\n            Gson()…<HolidayDate>()\n        }");
        }

        return holidays;
    }

    private HolidayManager() {
    }
}
