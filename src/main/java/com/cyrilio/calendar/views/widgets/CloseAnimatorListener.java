/*
 * Marks the swipe menu closed when its close animation ends, so isOpen keeps its earlier value
 * while the slide back is running.
 */
package com.cyrilio.calendar.views.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CloseAnimatorListener extends AnimatorListenerAdapter {
    final SwipeMenuLayout menu;

    CloseAnimatorListener(SwipeMenuLayout menu) {
        this.menu = menu;
    }

    @Override
    public void onAnimationEnd(Animator s) {
        menu.open = false;
    }
}
