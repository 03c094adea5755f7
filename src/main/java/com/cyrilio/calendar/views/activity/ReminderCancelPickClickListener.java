/*
 * Dismisses the reminder's end-time picker without calling returnData, so a cancel delivers no
 * selection to the picker's time listener.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class ReminderCancelPickClickListener implements View.OnClickListener {
    private final ReminderPickerInitializer parent;

    ReminderCancelPickClickListener(ReminderPickerInitializer parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View it) {
        UpdateReminderActivity.getEndPickerOf(parent.activity).dismiss();
    }
}
