/*
 * Back button of the lucky-hours screen: the click finishes that activity, bringing the screen
 * beneath it back into view.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class TimeLuckyBackClickListener implements View.OnClickListener {
    final TimeLuckyAndFierceActivity activity;

    TimeLuckyBackClickListener(TimeLuckyAndFierceActivity timeLuckyAndFierceActivity) {
        this.activity = timeLuckyAndFierceActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
