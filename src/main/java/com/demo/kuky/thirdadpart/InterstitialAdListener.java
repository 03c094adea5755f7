/*
 * Relays interstitial ad events to an AdLoadCallback. No ad reports failure, opening reports
 * shown, and closes and clicks are forwarded. Receiving an ad sets readyFlag, the kind of flag
 * AdReadyWaiter polls before showing.
 */
package com.demo.kuky.thirdadpart;

import android.util.Log;

import com.demo.kuky.thirdadpart.entities.AdUnit;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public final class InterstitialAdListener implements UnifiedInterstitialADListener {
   final AdManager manager;
   final AdLoadCallback loader;
   final kotlin.jvm.internal.Ref.BooleanRef readyFlag;
   final AdUnit adUnit;

   public void onVideoCached() {
      Log.i("AdLoader", "onVideoCached");
   }
   
   public void onRenderSuccess() {
   }
   
   public void onRenderFail() {
   }
   
   public void onNoAD(AdError error) {
      this.loader.onAdFailed();
   }
   
   public void onADReceive() {
      // When need_to_confirm is nonzero, the manager's download-confirm listener is put on its
      // current interstitial. A null interstitial is skipped silently.
      this.readyFlag.element = true;
      if (this.adUnit.getNeed_to_confirm() != 0) {
         UnifiedInterstitialAD ad = AdManager.getInterstitialAD(this.manager);
         if (ad != null) {
            DownloadConfirmListener listener = AdManager.getDownloadConfirmListener(this.manager);
            ad.setDownloadConfirmListener(listener);
         }
      }

   }
   
   public void onADOpened() {
      // Passes the same arguments that NativeAdListener uses after a render.
      AdLoadCallback.onAdShown(this.loader, 0, 1, (Object)null);
   }
   
   public void onADLeftApplication() {
   }
   
   public void onADExposure() {
   }
   
   public void onADClosed() {
      this.loader.onAdClosed();
   }
   
   public void onADClicked() {
      this.loader.onAdClicked();
   }
   
   InterstitialAdListener(AdManager manager, AdLoadCallback loader, kotlin.jvm.internal.Ref.BooleanRef readyFlag, AdUnit adUnit) {
      this.manager = manager;
      this.loader = loader;
      this.readyFlag = readyFlag;
      this.adUnit = adUnit;
   }
}
