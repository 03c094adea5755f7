/*
 * Reacts only to an animation's start. At that moment it makes the fragment's term_item frame
 * visible, so the frame shows while the animation runs; repeat and end do nothing.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.ViewExtensionsKt;

public final class TermItemAnimationListener implements Animation.AnimationListener {
    final ChineseLunarFragment fragment;

    TermItemAnimationListener(ChineseLunarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {
        // The frame is looked up through the fragment's view cache each time the animation starts.
        FrameLayout termItem = (FrameLayout) fragment._$_findCachedViewById(R.id.term_item);
        ViewExtensionsKt.setVisible(termItem, true);
    }
}
