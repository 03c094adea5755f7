/*
 * Runs on the UI thread once the ad is ready. It shows the manager's interstitial if there is one,
 * then increments the placement's counter even when there was nothing to show.
 */
package com.demo.kuky.thirdadpart;

import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

final class InterstitialShowRunnable implements Runnable {
   final AdReadyWaiter waiter;

   public final void run() {
      UnifiedInterstitialAD ad = AdManager.getInterstitialAD(this.waiter.manager);
      if (ad != null) {
         ad.show();
      }

      AdParamUtils.INSTANCE.incrementCounter((Context)this.waiter.activity, this.waiter.placementId);
   }

   InterstitialShowRunnable(AdReadyWaiter waiter) {
      this.waiter = waiter;
   }
}
