/*
 * Turns a single tap on a LunarWeekView into a row selection at the tap's pixel position,
 * truncated to int.
 */
package com.cyrilio.calendar.views.widgets.calendar.week;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class WeekGestureListener extends GestureDetector.SimpleOnGestureListener {
    final LunarWeekView weekView;

    @Override
    public boolean onDown(MotionEvent e) {
        // Reports the down event as handled, so the gesture counts as consumed from its start.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        LunarWeekView target = this.weekView;
        if (e == null) {
            Intrinsics.throwNpe();
        }

        float x = e.getX();
        float y = e.getY();
        LunarWeekView.Companion.selectWeekRow(target, (int) x, (int) y);
        return true;
    }

    WeekGestureListener(LunarWeekView view) {
        this.weekView = view;
    }
}
