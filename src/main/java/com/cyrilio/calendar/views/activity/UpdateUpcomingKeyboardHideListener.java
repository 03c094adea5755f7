package com.cyrilio.calendar.views.activity;

import android.view.View;

import com.dallaza.base.android.kotlin.utils.KeyboardUtils;

/**
 * Hides the soft keyboard for the clicked view first, then calls show() on the picker.
 */
final class UpdateUpcomingKeyboardHideListener implements View.OnClickListener {
    final UpdateUpcomingActivity activity;

    UpdateUpcomingKeyboardHideListener(UpdateUpcomingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        KeyboardUtils.hideKeyboard(activity, view);
        UpdateUpcomingActivity.getPicker(activity).show();
    }
}
