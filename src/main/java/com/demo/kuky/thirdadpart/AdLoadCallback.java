package com.demo.kuky.thirdadpart;

import android.view.View;

/**
 * Ad load and display callbacks; every one is a no-op until overridden.
 */
public abstract class AdLoadCallback {

    public void onAdbEnabled() {
    }

    public void onAdNotAvailable() {
    }

    public void onAdFailed() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdShown(int value) {
    }

    // Default-argument bridge: bit 1 of mask makes value default to 0
    public static void onAdShown(AdLoadCallback callback, int value, int mask, Object marker) {
        callback.onAdShown((mask & 1) != 0 ? 0 : value);
    }

    public void onAdTimeout() {
    }

    public void onDismissed() {
    }

    public void onPresent(int bottomSpacePx) {
    }

    public void onClicked() {
    }

    public void onNoAd() {
    }

    public void onSuccess(View view) {
    }

    public void onFailed(String errorMsg) {
    }
}
