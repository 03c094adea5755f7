/*
 * Animation listener that hides the modern_text_indicator list when an animation ends. Start and
 * repeat events are ignored, so the list stays as it was for the whole run of the animation.
 */
package com.cyrilio.calendar.views.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;

import com.cyrilio.calendar.R;

import kotlin.jvm.internal.Intrinsics;

public final class ModernLunarAnimationListener implements Animation.AnimationListener {
    final ModernChineseLunarActivity activity;

    @Override
    public void onAnimationEnd(Animation animation) {
        RecyclerView recyclerView = (RecyclerView) this.activity.findCachedView(R.id.modern_text_indicator);
        // Throws if the activity's cached views hold no modern_text_indicator, before visibility
        // is changed.
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "modern_text_indicator");
        // Gone rather than invisible, so the list also stops taking layout space.
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    ModernLunarAnimationListener(ModernChineseLunarActivity activity) {
        this.activity = activity;
    }
}
