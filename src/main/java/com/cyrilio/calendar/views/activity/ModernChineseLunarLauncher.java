/*
 * Starts ModernChineseLunarActivity for a given date and list position. The four values travel as
 * int extras under the com.calendar.modern_* keys, which the receiving activity has to read by the
 * same names.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ModernChineseLunarLauncher {
    private ModernChineseLunarLauncher() {
    }

    /**
     * The marker argument is ignored; this constructor only lets code outside the class reach the
     * private one.
     */
    public ModernChineseLunarLauncher(DefaultConstructorMarker marker) {
        this();
    }

    public final void launch(Context context, int year, int month, int day, int position) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intent want = new Intent(context, ModernChineseLunarActivity.class);
        want.putExtra("com.calendar.modern_year", year);
        want.putExtra("com.calendar.modern_month", month);
        want.putExtra("com.calendar.modern_day", day);
        want.putExtra("com.calendar.modern_position", position);
        context.startActivity(want);
    }
}
