/*
 * Permission result handler created by ContactPickClickListener. When the permission is granted,
 * it opens PhoneContactsActivity from the parent's fragment. Only a grant leads anywhere.
 */
package com.cyrilio.calendar.views.fragment;

import com.cyrilio.calendar.views.activity.PhoneContactsActivity;
import com.dallaza.base.android.kotlin.PermissionResultListener;

import java.util.List;

public final class PhoneContactsPermissionCallback implements PermissionResultListener {
    final ContactPickClickListener parent;

    PhoneContactsPermissionCallback(ContactPickClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onGranted() {
        parent.fragment.navigateTo(PhoneContactsActivity.class);
    }

    @Override
    public void onDenied(List<String> deniedPermissions) {

    }
}
