/*
 * Starts the reminders screen and hands it a page index under a single extra key.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RemindsNavigator {
    private RemindsNavigator() {
    }

    public RemindsNavigator(DefaultConstructorMarker marker) {
        this();
    }

    // Falls back to the first page when the position argument is omitted.
    public static void start$default(RemindsNavigator navigator, Context context, int i, int mask, Object marker) {
        // Bit 2 of the mask marks the position as omitted. A mask of 2 sends 0 whatever i holds,
        // and a mask of 0 sends i unchanged.
        navigator.start(context, (mask & 2) != 0 ? 0 : i);
    }

    public final void start(Context context, int i) {
        Intent intent = new Intent(context, RemindsActivity.class);
        // The reminders screen must read this same key to open on the requested page.
        intent.putExtra("com.calendar.page_position", i);
        context.startActivity(intent);
    }
}
