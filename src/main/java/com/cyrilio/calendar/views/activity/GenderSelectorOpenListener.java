/*
 * Click handler that shows the activity's gender selector through its support fragment manager
 * under the tag gender_selector. The clicked view is ignored.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class GenderSelectorOpenListener implements View.OnClickListener {
    final FortuneSettingsActivity activity;

    GenderSelectorOpenListener(FortuneSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        FortuneSettingsActivity.getGenderSelector(this.activity).show(this.activity.getSupportFragmentManager(), "gender_selector");
    }
}
