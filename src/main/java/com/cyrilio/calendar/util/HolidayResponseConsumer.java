package com.cyrilio.calendar.util;

import android.content.Context;

import a.a.d.f;

import b.f.b.j;
import b.j.i;

import c.ch;

import com.cyrilio.cryption.CryptionJNI;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

final class HolidayResponseConsumer<T> implements f<ch> {

    final Context context;

    HolidayResponseConsumer(Context context) {
        this.context = context;
    }

    @Override
    public final void a(ch it) throws IOException {
        // The body text passes through CryptionJNI.decrypt before it is cached.
        String decrypted = CryptionJNI.decrypt(it.string());
        File cacheDir = new File(this.context.getFilesDir(), "holiday_cache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        File annualFile = new File(cacheDir, "annual_holidays.json");
        // The file is created even when nothing will be written, so an empty cache file can exist;
        // loadHolidays treats it like no cache.
        if (!annualFile.exists()) {
            annualFile.createNewFile();
        }

        String response = decrypted;
        j.a(response, "response");
        if (!i.a((CharSequence) response)) {
            b.e.b_2.a(annualFile, decrypted, null, 2, null);
        }

        // Remember the day of year of this update.
        HolidayManager.setHolidayUpdateDayOf(HolidayManager.INSTANCE, this.context, Calendar.getInstance().get(6));
    }
}
