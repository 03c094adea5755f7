/*
 * Manages a native express ad inside a caller's container. On load it shows the container, swaps
 * in the first ad view, renders it and reports it shown. On close it destroys the view and hides
 * the container. Load and render failures report onAdFailed, clicks and closes are forwarded, and
 * each exposure increments the counter for placementId.
 */
package com.demo.kuky.thirdadpart;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.demo.kuky.thirdadpart.entities.AdUnit;
import com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.Collection;
import java.util.List;

public final class NativeAdListener implements NativeExpressADListener {
    NativeAdListener(
            AdManager adManager,
            ViewGroup container,
            AdLoadCallback adLoadCallback,
            AdUnit adUnit,
            Context context,
            String placementId) {
        this.manager = adManager;
        this.container = container;
        this.loader = adLoadCallback;
        this.adUnit = adUnit;
        this.context = context;
        this.placementId = placementId;
    }

    public void onNoAD(AdError adError) {
        this.loader.onAdFailed();
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        Collection<NativeExpressADView> collection = list;
        // A null or empty list changes nothing and tells the callback neither shown nor failed.
        if (!(collection == null || collection.isEmpty())) {
            // 0 is View.VISIBLE. An earlier onADClosed may have hidden the container.
            if (this.container.getVisibility() != 0) {
                this.container.setVisibility(0);
            }
            if (this.container.getChildCount() > 0) {
                // Only one ad view is kept: old children are removed before the first view from
                // this load is added.
                this.container.removeAllViews();
            }
            NativeExpressADView adView = list.get(0);
            Log.i("AdLoader", "onADLoaded, video info: " + AdManager.describeNativeAd(this.manager, adView));
            AdData boundData = adView.getBoundData();
            // A null boundData throws here, before the view is attached or the callback is told
            // anything.
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(boundData, "nativeExpressAdView.boundData");
            if (boundData.getAdPatternType() == 2) {
                // Views of pattern type 2 also get an AdVideoListener that is wired back to this
                // listener.
                adView.setMediaListener((NativeExpressMediaListener) new AdVideoListener(this));
            }
            this.container.addView((View) adView);
            adView.render();
            // Shown is reported as soon as render is requested, not from onRenderSuccess. A view
            // that later fails to render therefore reports both shown and failed.
            AdLoadCallback.onAdShown(this.loader, 0, 1, (Object) null);
            if (this.adUnit.getNeed_to_confirm() != 0) {
                // The list is non-empty here, so firstOrNull returns the same view as get(0)
                // above.
                NativeExpressADView firstView = kotlin.collections.CollectionsKt.firstOrNull(list);
                if (firstView != null) {
                    DownloadConfirmListener listener = AdManager.getDownloadConfirmListener(this.manager);
                    firstView.setDownloadConfirmListener(listener);
                }
            }
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        this.loader.onAdFailed();
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        this.loader.onAdClicked();
    }

    public void onADClosed(NativeExpressADView nativeExpressADView) {
        this.loader.onAdClosed();
        if (nativeExpressADView != null) {
            // The view is destroyed whether or not it is still attached. 8 is View.GONE, applied
            // only when there were children to remove.
            nativeExpressADView.destroy();
        }
        if (this.container.getChildCount() > 0) {
            this.container.removeAllViews();
            this.container.setVisibility(8);
        }
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        // Native ads are counted on exposure, while the interstitial path counts when show is
        // posted.
        AdParamUtils.INSTANCE.incrementCounter(this.context,this.placementId);
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
    }

    final AdManager manager;
    final ViewGroup container;
    final AdLoadCallback loader;
    final AdUnit adUnit;
    final Context context;
    final String placementId;
}
