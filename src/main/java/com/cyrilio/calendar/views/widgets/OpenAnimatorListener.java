/*
 * Marks the swipe menu open when its open animation ends, so isOpen turns true only after the
 * slide has finished.
 */
package com.cyrilio.calendar.views.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class OpenAnimatorListener extends AnimatorListenerAdapter {
    final SwipeMenuLayout menu;

    OpenAnimatorListener(SwipeMenuLayout menu) {
        this.menu = menu;
    }

    @Override
    public void onAnimationEnd(Animator s) {
        menu.open = true;
    }
}
