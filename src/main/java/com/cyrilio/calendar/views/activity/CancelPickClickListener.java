package com.cyrilio.calendar.views.activity;

import android.view.View;

/**
 * Cancel button: calls only dismiss(), without the returnData() call that confirm makes first.
 */
final class CancelPickClickListener implements View.OnClickListener {
    final PickerLayoutListener listener;

    CancelPickClickListener(PickerLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        FortuneSettingsActivity.getBirthdayPicker(this.listener.activity).dismiss();
    }
}
