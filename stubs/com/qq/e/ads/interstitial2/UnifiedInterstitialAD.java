// Stand-in for the Tencent GDT ad SDK, which no registry serves: serves no ad.
// loadAD answers onNoAD; show() has nothing to show.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(5004, "no ad (stand-in)")));
    }

    public void show() {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
