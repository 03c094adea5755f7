/*
 * Confirms the reminder's end-time picker: returnData delivers the current wheel selection to the
 * picker's time-select listener, and dismiss then closes it.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class ReminderEnsurePickClickListener implements View.OnClickListener {
    private final ReminderPickerInitializer parent;

    ReminderEnsurePickClickListener(ReminderPickerInitializer parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View it) {
        UpdateReminderActivity.getEndPickerOf(parent.activity).returnData();
        UpdateReminderActivity.getEndPickerOf(parent.activity).dismiss();
    }
}
