/*
 * Forwards single taps on a month page to MonthView.dispatchTap with the tap's integer pixel
 * coordinates. onDown returns true for every gesture start, and a null tap event raises a
 * NullPointerException through Intrinsics.
 */
package com.cyrilio.calendar.views.widgets.calendar.month;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MonthView owner;
    TapGestureListener(MonthView monthView) {
        this.owner = monthView;
    }


    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        MonthView monthView = this.owner;
        if (motionEvent == null) {
            Intrinsics.throwNpe();
        }
        MonthView.dispatchTap(monthView, (int) motionEvent.getX(), (int) motionEvent.getY());
        return true;
    }
}
