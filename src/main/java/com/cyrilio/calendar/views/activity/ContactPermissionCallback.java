/*
 * Result of the contacts permission request: when it is granted, the phone-contacts screen opens
 * from the update-birthday activity, and a denial leaves the screen as it is.
 */
package com.cyrilio.calendar.views.activity;

import com.dallaza.base.android.kotlin.PermissionResultListener;

import java.util.List;

public final class ContactPermissionCallback implements PermissionResultListener {
    /**
     * The launching activity is taken from this click listener.
     */
    final ContactPermissionClickListener parent;

    ContactPermissionCallback(ContactPermissionClickListener contactPermissionClickListener) {
        this.parent = contactPermissionClickListener;
    }

    @Override
    public void onGranted() {
        UpdateBirthdayActivity.access$launchActivity(this.parent.activity, PhoneContactsActivity.class);
    }

    @Override
    public void onDenied(List<String> deniedPermissions) {
    }
}
