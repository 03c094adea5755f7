/*
 * Click handler that passes its FortuneSettingsActivity to the static saveInfo method. The clicked
 * view plays no part.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class FortuneDoneListener implements View.OnClickListener {
    final FortuneSettingsActivity activity;

    FortuneDoneListener(FortuneSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        FortuneSettingsActivity.saveInfo(this.activity);
    }
}
