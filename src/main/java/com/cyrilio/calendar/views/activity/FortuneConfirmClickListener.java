package com.cyrilio.calendar.views.activity;

import android.view.View;

/**
 * Calls show() on the birthday picker. The clicked view is ignored.
 */
final class FortuneConfirmClickListener implements View.OnClickListener {
    final FortuneSettingsActivity activity;

    FortuneConfirmClickListener(FortuneSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        FortuneSettingsActivity.getBirthdayPicker(this.activity).show();
    }
}
