/*
 * Handles a holiday response on the main thread: it processes the body text and stores the result
 * in the cache file that HolidayManager.loadHolidays reads, then records the update day.
 */
package com.cyrilio.calendar.util;

import android.content.Context;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import com.cyrilio.cryption.CryptionJNI;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

final class HolidayResponseConsumer<T> implements Consumer<ResponseBody> {

    final Context context;

    HolidayResponseConsumer(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(ResponseBody it) throws IOException {
        // The body text passes through CryptionJNI.decrypt before it is cached.
        String decrypted = CryptionJNI.decrypt(it.string());
        File cacheDir = new File(this.context.getFilesDir(), "holiday_cache");
        // The cache folder and an empty file are created first, so after a blank response the file
        // exists and reads back as an empty holiday list.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        File annualFile = new File(cacheDir, "annual_holidays.json");
        if (!annualFile.exists()) {
            annualFile.createNewFile();
        }

        String response = decrypted;
        Intrinsics.checkExpressionValueIsNotNull(response, "response");
        // A blank result skips the write and keeps any earlier content, yet the update day below
        // is still recorded.
        if (!StringsKt.isBlank((CharSequence) response)) {
            kotlin.io.FilesKt.writeText(annualFile, decrypted, kotlin.text.Charsets.UTF_8);
        }

        // Remember the day of year of this update.
        HolidayManager.setHolidayUpdateDayOf(HolidayManager.INSTANCE, this.context, Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
    }
}
