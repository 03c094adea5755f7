/*
 * A ViewPager the user can't swipe. It never intercepts or consumes touch events and reports that
 * no child can scroll, so touches fall through to the pages and the parent. Any page change has to
 * be made from code, for example with setCurrentItem.
 */
package com.cyrilio.calendar.views.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NonSenseViewPager extends ViewPager {
    public NonSenseViewPager(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected boolean canScroll(@Nullable View v, boolean checkV, int dx, int x, int y) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(@Nullable MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(@Nullable MotionEvent event) {
        return false;
    }
}
