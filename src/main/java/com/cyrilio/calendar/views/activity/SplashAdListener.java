/*
 * Each ad outcome on the splash screen schedules the move onward. A closed ad and a timeout both
 * pass 500 to scheduleLaunch, while a failed load passes 0.
 */
package com.cyrilio.calendar.views.activity;

import com.demo.kuky.thirdadpart.AdLoadCallback;

public final class SplashAdListener extends AdLoadCallback {
    final SplashActivity activity;

    SplashAdListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdClosed() {
        SplashActivity.scheduleLaunch(this.activity, 500L);
    }

    @Override
    public void onAdFailed() {
        // Launch with the default delay.
        SplashActivity.scheduleLaunch(this.activity, 0L);
    }

    @Override
    public void onAdTimeout() {
        SplashActivity.scheduleLaunch(this.activity, 500L);
    }
}
