/*
 * Relays splash ad lifecycle events to an AdLoadCallback while showing or hiding the container
 * view. On load, it may attach the loader's download-confirm listener when the ad unit asks for
 * confirmation. Presenting and exposure make the container visible, and exposure also counts a
 * display for posId. Dismissal and no-fill hide the container again.
 */
package com.demo.kuky.thirdadpart;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.demo.kuky.thirdadpart.entities.AdUnit;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import org.jetbrains.annotations.Nullable;

/**
 * 开屏的回调监听器
 */

public final class AdSplashListener implements SplashADListener {

    final AdManager loader;
    final ViewGroup container;
    final Activity activity;
    final String posId;
    final AdLoadCallback callback;
    final AdUnit adUnit;

    AdSplashListener(AdManager loader, ViewGroup container, Activity activity,
                     String posId, AdLoadCallback callback, AdUnit adUnit) {
        this.loader = loader;
        this.container = container;
        this.activity = activity;
        this.posId = posId;
        this.callback = callback;
        this.adUnit = adUnit;
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        Log.i("AdLoader", "Tencent, onADLoaded: " + expireTimestamp);
        // 需要下载确认时设置下载确认监听
        if (adUnit.getNeed_to_confirm() != 0) {
            // Any nonzero need_to_confirm counts; if the loader holds no splash ad, nothing is
            // attached.
            SplashAD splashAD = AdManager.getSplashAD(loader);
            if (splashAD != null) {
                splashAD.setDownloadConfirmListener(AdManager.getDownloadConfirmListener(loader));
            }
        }
    }

    @Override
    public void onADExposure() {
        container.setVisibility(View.VISIBLE);
        // The counter for posId rises on exposure only, not on present or click.
        AdParamUtils.INSTANCE.incrementCounter(activity, posId);
        Log.i("AdLoader", "Tencent, onADExposure");
    }

    @Override
    public void onADDismissed() {
        container.setVisibility(View.GONE);
        callback.onDismissed();
        Log.i("AdLoader", "Tencent, onADDismissed");
    }

    @Override
    public void onADPresent() {
        container.setVisibility(View.VISIBLE);
        // A unit whose splash_bottom_space is null reports 0.
        callback.onPresent(adUnit.getSplash_bottom_space() != null ? adUnit.getSplash_bottom_space() : 0);
        Log.i("AdLoader", "Tencent, onADPresent");
    }

    @Override
    public void onADClicked() {
        callback.onClicked();
        Log.i("AdLoader", "Tencent, onADClicked");
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        // Ticks are only logged; the countdown never reaches the callback.
        Log.i("AdLoader", "Tencent, onADTick: " + millisUntilFinished);
    }


    @Override
    public void onNoAD(@Nullable AdError adError) {
        // The callback runs before the container is hidden; a null adError logs its message and
        // code as "null".
        callback.onNoAd();
        container.setVisibility(View.GONE);
        Log.i("AdLoader", "Tencent, onNoAD: msg::" + (adError != null ?
        adError.getErrorMsg() : null) + ", code::"
                + (adError != null ? adError.getErrorCode() : null));
    }

}
