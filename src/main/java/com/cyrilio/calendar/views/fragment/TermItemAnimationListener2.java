/*
 * Animation listener that hides the fragment's term_item frame once the animation ends, by calling
 * ViewExtensionsKt.setVisible with false. Start and repeat events are ignored.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.ViewExtensionsKt;

public final class TermItemAnimationListener2 implements Animation.AnimationListener {
    final ChineseLunarFragment fragment;

    TermItemAnimationListener2(ChineseLunarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        FrameLayout frameLayout = (FrameLayout) fragment._$_findCachedViewById(R.id.term_item);
        // Throws if term_item cannot be found, for example when the fragment's view is gone by the
        // time the animation ends.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(frameLayout, "term_item");
        ViewExtensionsKt.setVisible(frameLayout, false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
