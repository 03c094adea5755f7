/*
 * Each click flips the activity's birthday-reminder flag and then restyles the matching views.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class LunarToggleClickListener implements View.OnClickListener {
    final UpdateBirthdayActivity activity;

    LunarToggleClickListener(UpdateBirthdayActivity updateBirthdayActivity) {
        this.activity = updateBirthdayActivity;
    }

    @Override
    public final void onClick(View view) {
        UpdateBirthdayActivity updateBirthdayActivity = this.activity;
        UpdateBirthdayActivity.access$setNeedRemindBirth$p(updateBirthdayActivity, !UpdateBirthdayActivity.access$getNeedRemindBirth$p(updateBirthdayActivity));
        // The refresh has to follow the flip so the views show the new value. The save listener
        // writes this flag to needAlarm.
        UpdateBirthdayActivity.access$refreshRemindBirthViewStyle(this.activity);
    }
}
