/*
 * Back button of the birthday editor: finishing the activity closes the editor without going
 * through the save path.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class UpdateBirthdayBackClickListener implements View.OnClickListener {
    final UpdateBirthdayActivity activity;

    UpdateBirthdayBackClickListener(UpdateBirthdayActivity updateBirthdayActivity) {
        this.activity = updateBirthdayActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
