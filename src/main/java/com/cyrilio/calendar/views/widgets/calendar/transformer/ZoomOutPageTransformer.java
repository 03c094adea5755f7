/*
 * Page transform that shrinks neighbouring pages to no less than 85% scale and dims them to no
 * less than 60% opacity, drawing them toward the centre.
 */
package com.cyrilio.calendar.views.widgets.calendar.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    public static final ZoomOutPageTransformerCompanion Companion = new ZoomOutPageTransformerCompanion(null);

    @Override
    public void transformPage(View page, float position) {
        Intrinsics.checkParameterIsNotNull(page, "page");
        int width = page.getWidth();
        int height = page.getHeight();
        if (position < -1 || position > 1) {
            page.setAlpha(0.0f);
            return;
        }
        float max = Math.max(0.85f, 1 - Math.abs(position));
        float f = 1 - max;
        float f2 = (((float) height) * f) / 2;
        f = (f * ((float) width)) / 2;
        // For width 1000, height 800 and position 0.5: scale 0.85, horizontal margin 75, vertical
        // margin 60, so translation is -75 + 30 = -45.
        page.setTranslationX(position < 0.0f ? f - (f2 / 2) : (-f) + (f2 / 2));
        page.setScaleX(max);
        page.setScaleY(max);
        page.setAlpha(Math.max(0.6f, 1 - Math.abs(position)));
    }

}
