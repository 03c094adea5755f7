/*
 * Confirm button in the birthday picker's custom layout.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class BirthdayPickerConfirmListener implements View.OnClickListener {
    final BirthdayPickerInitializer parent;

    BirthdayPickerConfirmListener(BirthdayPickerInitializer birthdayPickerInitializer) {
        this.parent = birthdayPickerInitializer;
    }

    @Override
    public final void onClick(View view) {
        // returnData hands the wheels' current date to the picker's time-select listener, and
        // dismiss then closes the picker.
        UpdateBirthdayActivity.access$getLazyBirthPicker(this.parent.activity).returnData();
        UpdateBirthdayActivity.access$getLazyBirthPicker(this.parent.activity).dismiss();
    }
}
