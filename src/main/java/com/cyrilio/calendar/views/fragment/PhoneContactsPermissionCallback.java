package com.cyrilio.calendar.views.fragment;

import com.cyrilio.calendar.views.activity.PhoneContactsActivity;
import com.dallaza.base.android.kotlin.PermissionCallback;

import java.util.List;

public final class PhoneContactsPermissionCallback implements PermissionCallback {
    final ContactPickClickListener parent;

    PhoneContactsPermissionCallback(ContactPickClickListener parent) {
        this.parent = parent;
    }

    /**
     * Opens the contacts screen only after permission is granted. If permission is denied, nothing
     * happens.
     */
    @Override
    public void onPermissionGranted() {
        parent.fragment.navigateTo(PhoneContactsActivity.class);
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {

    }
}
