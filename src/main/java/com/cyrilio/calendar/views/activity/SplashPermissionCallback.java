/*
 * Initialisation runs whatever the answer to the splash permission request is. Both granted and
 * denied call runInit, and the list of denied permissions is not read.
 */
package com.cyrilio.calendar.views.activity;

import com.dallaza.base.android.kotlin.PermissionResultListener;

import java.util.List;

public final class SplashPermissionCallback implements PermissionResultListener {
    final SplashActivity activity;

    SplashPermissionCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onGranted() {
        SplashActivity.runInit(this.activity);
    }

    @Override
    public void onDenied(List<String> deniedPermissions) {
        SplashActivity.runInit(this.activity);
    }
}
