/*
 * On click, hides the soft keyboard for the clicked view and then shows the birthday picker
 * obtained from the activity.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

import com.dallaza.base.android.kotlin.util.KeyboardUtils;

final class BirthdayKeyboardDismissClickListener implements View.OnClickListener {
    final UpdateBirthdayActivity activity;

    BirthdayKeyboardDismissClickListener(UpdateBirthdayActivity updateBirthdayActivity) {
        this.activity = updateBirthdayActivity;
    }

    @Override
    public final void onClick(View view) {
        UpdateBirthdayActivity updateBirthdayActivity = this.activity;
        KeyboardUtils.hideKeyboard(updateBirthdayActivity, view);
        // The picker is fetched from the activity on each click rather than held by this listener.
        UpdateBirthdayActivity.access$getLazyBirthPicker(this.activity).show();
    }
}
