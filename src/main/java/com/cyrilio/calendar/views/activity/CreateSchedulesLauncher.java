/*
 * Starts the schedule-creation screen with a position plus a year, month and day, packed into
 * intent extras under fixed keys.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CreateSchedulesLauncher {
    private CreateSchedulesLauncher() {
    }

    public CreateSchedulesLauncher(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * The arguments map in order: i is the position, and i2, i3 and i4 are the year, month and
     * day. The receiving screen has to read these exact keys.
     */
    public final void start(Context context, int i, int i2, int i3, int i4) {
        Intent intent = new Intent(context, CreateSchedulesActivity.class);
        intent.putExtra("com.calendar.schedule_position", i);
        intent.putExtra("com.calendar.schedule_year", i2);
        intent.putExtra("com.calendar.schedule_month", i3);
        intent.putExtra("com.calendar.schedule_day", i4);
        context.startActivity(intent);
    }
}
