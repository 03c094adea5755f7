/*
 * Result of the splash agreement dialog. Cancelling still runs initialisation, while confirming
 * records the agreement in preferences and runs initialisation only when z is true.
 */
package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.views.fragment.PermissionCallback;
import com.dallaza.base.android.kotlin.util.PreferencesUtils;

public final class SplashAgreementCallback implements PermissionCallback {
    final SplashActivity activity;

    SplashAgreementCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onCancel() {
        SplashActivity.runInit(this.activity);
    }

    @Override
    public void onConfirm(boolean z) {
        // The agreed flag is stored even when z is false, so a confirm without initialisation
        // still counts as agreed.
        PreferencesUtils.putBoolean(this.activity, "dialog_has_agreed", true);
        if (z) {
            SplashActivity.runInit(this.activity);
        }
    }
}
