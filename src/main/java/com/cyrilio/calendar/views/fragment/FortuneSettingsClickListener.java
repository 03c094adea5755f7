/*
 * Click handler that asks the held ChineseLunarFragment to navigate to FortuneSettingsActivity,
 * whichever view was clicked.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;

import com.cyrilio.calendar.views.activity.FortuneSettingsActivity;

final class FortuneSettingsClickListener implements View.OnClickListener {
    final ChineseLunarFragment fragment;

    FortuneSettingsClickListener(ChineseLunarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.navigateTo(FortuneSettingsActivity.class);
    }
}
