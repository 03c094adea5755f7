package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.view.animation.Animation;

import com.cyrilio.calendar.R;

/**
 * Shows the modern_text_indicator list as its animation starts, so the animation is seen; the
 * counterpart of ModernLunarAnimationListener.
 */
final class ShowAnimationListener implements Animation.AnimationListener {
    final ModernChineseLunarActivity activity;

    ShowAnimationListener(ModernChineseLunarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.activity.findCachedView(R.id.modern_text_indicator).setVisibility(View.VISIBLE);
    }
}
