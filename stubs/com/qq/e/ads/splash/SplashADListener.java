// Stand-in for the Tencent GDT ad SDK, which no registry serves: serves no ad.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADLoaded(long expireTimestamp);

    void onADExposure();

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADDismissed();

    void onNoAD(AdError error);
}
