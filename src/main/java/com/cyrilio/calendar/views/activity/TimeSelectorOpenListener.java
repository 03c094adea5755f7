/*
 * Click handler that shows the activity's birth-time selector through its support fragment manager
 * under the tag time_selector. The clicked view is ignored.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class TimeSelectorOpenListener implements View.OnClickListener {
    final FortuneSettingsActivity activity;

    TimeSelectorOpenListener(FortuneSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        FortuneSettingsActivity.getBirthTimeSelector(this.activity).show(this.activity.getSupportFragmentManager(), "time_selector");
    }
}
