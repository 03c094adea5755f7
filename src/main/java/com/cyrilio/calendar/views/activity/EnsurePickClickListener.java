package com.cyrilio.calendar.views.activity;

import android.view.View;

/**
 * Confirm button: calls returnData() and then dismiss() on the same birthday picker instance, in that order.
 */
final class EnsurePickClickListener implements View.OnClickListener {
    final PickerLayoutListener listener;

    EnsurePickClickListener(PickerLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        FortuneSettingsActivity.getBirthdayPicker(this.listener.activity).returnData();
        FortuneSettingsActivity.getBirthdayPicker(this.listener.activity).dismiss();
    }
}
