/*
 * Page transform in which pages at or left of centre stay unchanged, while a page entering from
 * the right holds its place, fading and shrinking to no less than 75%.
 */
package com.cyrilio.calendar.views.widgets.calendar.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DepthPageTransformer implements ViewPager.PageTransformer {
    public static final DepthPageTransformerCompanion Companion = new DepthPageTransformerCompanion(null);

    @Override
    public void transformPage(View page, float position) {
        Intrinsics.checkParameterIsNotNull(page, "page");
        int width = page.getWidth();
        if (position < -1 || position > 1) {
            page.setAlpha(0.0f);
            return;
        }
        float max;
        if (position <= 0) {
            page.setAlpha(1.0f);
            page.setTranslationX(0.0f);
            page.setScaleX(1.0f);
            page.setScaleY(1.0f);
            return;
        }
        // The translation cancels the slide; at position 0.5, alpha is 0.5, scale is max(0.75,
        // 0.5) = 0.75 and the page shifts left by half its width.
        page.setAlpha(1 - position);
        page.setTranslationX(((float) width) * (-position));
        max = Math.max(0.75f, 1 - position);
        page.setScaleX(max);
        page.setScaleY(max);
    }

}
