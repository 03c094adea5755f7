/*
 * Applies each value from the close animator to the swipe menu as its horizontal scroll, sliding
 * it from its current offset back to zero.
 */
package com.cyrilio.calendar.views.widgets;

import android.animation.ValueAnimator;

class CloseAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SwipeMenuLayout menu;

    CloseAnimatorUpdateListener(SwipeMenuLayout menu) {
        this.menu = menu;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        menu.scrollTo((int) animation.getAnimatedValue(), 0);
    }
}
