/*
 * Each click flips the activity's recurrence-reminder flag and then restyles the views tied to it.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class RemindToggleClickListener implements View.OnClickListener {
    final UpdateBirthdayActivity activity;

    RemindToggleClickListener(UpdateBirthdayActivity updateBirthdayActivity) {
        this.activity = updateBirthdayActivity;
    }

    @Override
    public final void onClick(View view) {
        UpdateBirthdayActivity updateBirthdayActivity = this.activity;
        UpdateBirthdayActivity.access$setNeedRemindRecurrence$p(updateBirthdayActivity, !UpdateBirthdayActivity.access$getNeedRemindRecurrence$p(updateBirthdayActivity));
        // The restyle runs after the flip so it reflects the new value. The save listener copies
        // this flag into needRecurrence.
        UpdateBirthdayActivity.access$refreshRemindRecurrenceViewStyle(this.activity);
    }
}
