/*
 * Cancel button in the birthday picker's custom layout: it dismisses the picker without calling
 * returnData, so no date reaches the time-select listener.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class BirthdayPickerCancelListener implements View.OnClickListener {
    final BirthdayPickerInitializer parent;

    BirthdayPickerCancelListener(BirthdayPickerInitializer birthdayPickerInitializer) {
        this.parent = birthdayPickerInitializer;
    }

    @Override
    public final void onClick(View view) {
        UpdateBirthdayActivity.access$getLazyBirthPicker(this.parent.activity).dismiss();
    }
}
