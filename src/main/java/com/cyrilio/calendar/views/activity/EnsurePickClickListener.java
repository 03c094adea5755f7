package com.cyrilio.calendar.views.activity;

import android.view.View;

/**
 * Confirm button: calls j() and then e() on the same birthday picker instance, in that order.
 */
final class EnsurePickClickListener implements View.OnClickListener {
    final PickerLayoutListener listener;

    EnsurePickClickListener(PickerLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        FortuneSettingsActivity.getBirthdayPicker(this.listener.activity).j();
        FortuneSettingsActivity.getBirthdayPicker(this.listener.activity).e();
    }
}
