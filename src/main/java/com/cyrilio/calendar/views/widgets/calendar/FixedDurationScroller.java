/*
 * A Scroller that replaces every requested scroll duration with the one fixed at construction, so
 * both startScroll overloads animate over the same time.
 */
package com.cyrilio.calendar.views.widgets.calendar;

import android.content.Context;
import android.widget.Scroller;

/**
 * 固定日历控件左右滑动的速度
 */
public final class FixedDurationScroller extends Scroller {
    private int duration;

    public FixedDurationScroller(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration argument is discarded.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
