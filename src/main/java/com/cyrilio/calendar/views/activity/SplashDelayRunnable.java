/*
 * Delayed splash-screen task that, when run, moves on to the main screen through the activity.
 */
package com.cyrilio.calendar.views.activity;

final class SplashDelayRunnable implements Runnable {
    final SplashActivity activity;

    SplashDelayRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity.goToMainFrom(this.activity);
    }
}
