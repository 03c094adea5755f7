/*
 * Starts the hour-luck screen for one date, passing the year, month and day as three int extras.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimeLuckyLauncher {
    private TimeLuckyLauncher() {
    }

    public TimeLuckyLauncher(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * The arguments map in order: i is the year, i2 the month and i3 the day. The screen has to
     * read these same keys.
     */
    public final void start(Context context, int i, int i2, int i3) {
        Intent intent = new Intent(context, TimeLuckyAndFierceActivity.class);
        intent.putExtra("com.calendar.time_year", i);
        intent.putExtra("com.calendar.time_month", i2);
        intent.putExtra("com.calendar.time_day", i3);
        context.startActivity(intent);
    }
}
