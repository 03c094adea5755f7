/*
 * Logs video events of native express ads under the "AdLoader" tag without changing any state.
 * Init, start, pause and completion also log the bound ad's VideoPlayer property, formatted by
 * AdManager.describeVideoPlayer with the manager held by the owning NativeAdListener. The other
 * events log just their name.
 */
package com.demo.kuky.thirdadpart;

import android.util.Log;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 原生模板广告视频事件的日志监听器
 */
public final class AdVideoListener implements NativeExpressMediaListener {

    /**
     * Only its manager field is read, to format video player details.
     */
    final NativeAdListener holder;

    AdVideoListener(@NotNull NativeAdListener holder) {
        this.holder = holder;
    }

    @Override
    public void onVideoComplete(@NotNull NativeExpressADView p0) {
        // Reads p0's bound data on each call, which depends on the view being non-null as
        // annotated.
        Log.i("AdLoader", "onVideoComplete: " + AdManager.describeVideoPlayer(holder.manager, p0.getBoundData().getProperty(AdData.VideoPlayer.class)));
    }

    @Override
    public void onVideoInit(@NotNull NativeExpressADView p0) {
        Log.i("AdLoader", "onVideoInit: " + AdManager.describeVideoPlayer(holder.manager, p0.getBoundData().getProperty(AdData.VideoPlayer.class)));
    }

    @Override
    public void onVideoError(@Nullable NativeExpressADView p0, @Nullable AdError p1) {
        // Error, loading, caching, ready and page events never dereference their possibly null
        // arguments, so they log the event name alone.
        Log.i("AdLoader", "onVideoError");
    }


    @Override
    public void onVideoLoading(@Nullable NativeExpressADView p0) {
        Log.i("AdLoader", "onVideoLoading");
    }

    @Override
    public void onVideoCached(@Nullable NativeExpressADView p0) {
        Log.i("AdLoader", "onVideoCached");
    }

    @Override
    public void onVideoReady(@Nullable NativeExpressADView p0, long p1) {
        // The ready duration p1 is not logged.
        Log.i("AdLoader", "onVideoReady");
    }

    @Override
    public void onVideoStart(@NotNull NativeExpressADView p0) {
        Log.i("AdLoader", "onVideoStart: " + AdManager.describeVideoPlayer(holder.manager, p0.getBoundData().getProperty(AdData.VideoPlayer.class)));
    }

    @Override
    public void onVideoPause(@NotNull NativeExpressADView p0) {
        Log.i("AdLoader", "onVideoPause: " + AdManager.describeVideoPlayer(holder.manager, p0.getBoundData().getProperty(AdData.VideoPlayer.class)));
    }


    @Override
    public void onVideoPageClose(@Nullable NativeExpressADView p0) {
        Log.i("AdLoader", "onVideoPageClose");
    }

    @Override
    public void onVideoPageOpen(@Nullable NativeExpressADView p0) {
        Log.i("AdLoader", "onVideoPageOpen");
    }



}
