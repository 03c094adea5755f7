/*
 * Opens the phone-contacts screen, first asking for contact read permission on platforms that
 * grant it at runtime.
 */
package com.cyrilio.calendar.views.activity;

import android.os.Build;
import android.view.View;

final class ContactPermissionClickListener implements View.OnClickListener {
    final UpdateBirthdayActivity activity;

    ContactPermissionClickListener(UpdateBirthdayActivity updateBirthdayActivity) {
        this.activity = updateBirthdayActivity;
    }

    @Override
    public final void onClick(View view) {
        // Runtime permissions start at API 23. Below that the permission is granted at install, so
        // the screen opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            this.activity.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, new ContactPermissionCallback(this));
        } else {
            UpdateBirthdayActivity.access$launchActivity(this.activity, PhoneContactsActivity.class);
        }
    }
}
