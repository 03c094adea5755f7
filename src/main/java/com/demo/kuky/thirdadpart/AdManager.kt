/*
 * Chooses a configured ad unit for a named position and shows it as a splash, interstitial or
 * native express ad through the ad SDK. Each public show method first runs selectAdUnit, which
 * reads the cached configuration and display counter from AdParamUtils, and stops with a listener
 * callback when no unit qualifies. The chosen unit then goes to a private loader, which builds the
 * SDK ad object with a listener that is given this manager, the caller's callback and the prefixed
 * counter key. The splash and interstitial objects are kept in fields so those listeners can reach
 * them later through the companion accessors.
 */
package com.demo.kuky.thirdadpart

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.ViewGroup
import com.demo.kuky.thirdadpart.entities.AdUnit
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.splash.SplashAD
import com.qq.e.comm.compliance.DownloadConfirmListener
import com.qq.e.comm.pi.AdData
import java.util.Locale
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref
import kotlin.math.max

class AdManager private constructor() {
    /**
     * Shared confirm handler that the Java listeners read back through getDownloadConfirmListener.
     */
    private val downloadConfirmListener: DownloadConfirmListener = DownloadConfirmHandler.instance
    /**
     * Each of these two fields holds only the latest ad of its kind; every new load replaces the
     * previous object.
     */
    private var splashAD: SplashAD? = null
    private var interstitialAD: UnifiedInterstitialAD? = null

    companion object {
        @Volatile
        private var instance: AdManager? = null
        /**
         * Used by showInterstitial when the caller gives no callback.
         */
        private val defaultListener: AdLoadCallback = DefaultAdLoader()

        @JvmStatic
        fun getInstance(): AdManager {
            // Double-checked locking: the volatile read skips the lock once set, and the second
            // check inside the lock stops two threads from each creating a manager.
            return instance ?: synchronized(this) {
                instance ?: AdManager().also { instance = it }
            }
        }

        // Static accessors for the Java listeners of this class's private members.
        @JvmStatic fun getSplashAD(manager: AdManager) = manager.splashAD
        @JvmStatic fun getInterstitialAD(manager: AdManager) = manager.interstitialAD
        @JvmStatic fun getDownloadConfirmListener(manager: AdManager) = manager.downloadConfirmListener
        @JvmStatic fun describeNativeAd(manager: AdManager, adView: NativeExpressADView) = manager.describeNativeAd(adView)
        @JvmStatic fun describeVideoPlayer(manager: AdManager, player: AdData.VideoPlayer?) = manager.describeVideoPlayer(player)
    }

    /**
     * Rounds to the nearest dp once truncated by toInt, e.g. 1080 px at density 3 gives 360.5,
     * then 360.
     */
    private fun pxToDp(px: Float): Float {
        return (px / Resources.getSystem().displayMetrics.density + 0.5f)
    }

    private fun dpToPx(dp: Float): Float {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f)
    }

    private fun selectAdUnit(
        context: Context,
        adTag: String,
        adListener: AdLoadCallback,
        @Suppress("SameParameterValue") platform: String = "tencent"
    ): AdUnit? {
        // Checks run in a fixed order, and each failure calls exactly one listener method and
        // returns null, so callers only proceed on a non-null unit.
        if (AdParamUtils.isAdbEnabled(context)) {
            adListener.onAdbEnabled()
            return null
        }

        val adEntities = AdParamUtils.loadEntities(context)
        if (adEntities.isEmpty()) {
            adListener.onAdNotAvailable()
            return null
        }

        val adPosition = adEntities.firstOrNull {
            // Only the stored position is lowercased, so adTag must already be lower case to
            // match.
            it.position.toLowerCase(Locale.getDefault()) == adTag
        }
        if (adPosition == null) {
            adListener.onAdNotAvailable()
            return null
        }

        val adUnit = adPosition.units.find { it.platform == platform }
        // A unit needs a non-blank id and a positive quantity for the requested platform.
        if (adUnit == null || adUnit.ad_unit_id.isBlank() || adUnit.quantity <= 0) {
            adListener.onAdNotAvailable()
            return null
        }

        // The counter key is the prefixed form of adTag; with max 3, a stored count of 3 still
        // passes and only 4 or more is rejected, as is any max of 0 or less.
        val displayCount = AdParamUtils.getCounter(context, AdParamUtils.buildPrefKey(adTag))
        if (displayCount > adPosition.max || adPosition.max <= 0) {
            adListener.onAdNotAvailable()
            return null
        }

        if (adUnit.quantity == 0) {
            adListener.onAdNotAvailable()
            return null
        }

        return adUnit
    }

    private fun fetchSplash(
        activity: Activity,
        unit: AdUnit,
        splashContainer: ViewGroup,
        adTag: String,
        adListener: AdLoadCallback
    ): Int {
        // The listener receives the container, activity, key and unit so it can report results and
        // update state after the ad is shown.
        splashAD = SplashAD(
            activity, unit.ad_unit_id, AdSplashListener(
                this,
                splashContainer,
                activity,
                adTag,
                adListener,
                unit
            ), 0
        )
        splashAD?.fetchAndShowIn(splashContainer)
        // Bottom space reserved under the splash, 0 when the unit defines none.
        return unit.splash_bottom_space ?: 0
    }

    private fun loadNativeExpress(
        context: Context,
        unit: AdUnit,
        adContainer: ViewGroup,
        adTag: String,
        widthPx: Int?,
        adListener: AdLoadCallback
    ) {
        // A null width asks the SDK for full width; otherwise pixels are converted to dp, e.g. 720
        // px at density 2 gives 360 dp.
        val adWidthDp = widthPx?.let { pxToDp(it.toFloat()).toInt() } ?: ADSize.FULL_WIDTH
        val videoOption = VideoOption.Builder()
            .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
            .setAutoPlayMuted(true)
            .build()

        val adView = NativeExpressAD(
            context,
            ADSize(adWidthDp, ADSize.AUTO_HEIGHT),
            unit.ad_unit_id,
            NativeAdListener(
                this,
                adContainer,
                adListener,
                unit,
                context,
                adTag
            )
        ).apply {
            setVideoOption(videoOption)
            // Requests a single ad; the NativeAdListener handles placing it into adContainer.
            loadAD(1)
        }
    }

    private fun describeNativeAd(adView: NativeExpressADView): String? {
        // Returns null when the view has no bound ad data.
        val adData = adView.boundData
        adData?.let {
            val builder = StringBuilder()
            builder.append("title:").append(it.title).append(",")
            builder.append("desc:").append(it.desc).append(",")
                .append("patternType:").append(it.adPatternType)
            // 2 is the video pattern type
            if (it.adPatternType == 2) {
                builder.append(", video info: ")
                    .append(describeVideoPlayer(it.getProperty(AdData.VideoPlayer::class.java)))
            }
            return builder.toString()
        }
        return null
    }

    /**
     * Formats as {state:…,duration:…,position:…}, or null when there is no player.
     */
    private fun describeVideoPlayer(videoPlayer: AdData.VideoPlayer?): String? {
        videoPlayer?.let {
            val builder = StringBuilder()
            builder.append("{")
                .append("state:")
                .append(it.videoState).append(",")
                .append("duration:")
                .append(it.duration).append(",")
                .append("position:")
                .append(it.currentPosition).append("}")
            return builder.toString()
        }
        return null
    }

    private fun loadInterstitial(
        activity: Activity,
        unit: AdUnit,
        adTag: String,
        adListener: AdLoadCallback
    ) {
        // One flag, starting false, is handed to both the SDK listener and the waiter thread so
        // they share load state.
        val loadResult = Ref.BooleanRef()
        loadResult.element = false
        interstitialAD = UnifiedInterstitialAD(
            activity, unit.ad_unit_id, InterstitialAdListener(
                this,
                adListener,
                loadResult,
                unit
            )
        )
        interstitialAD?.loadAD()
        // The waiter runs on a background thread, so loadInterstitial returns right after starting
        // the load.
        thread(block = AdReadyWaiter(this, loadResult, activity, adTag) as () -> Unit)
    }

    private fun getWindowSize(activity: Activity): IntArray {
        val rect = Rect()
        // Uses the window's visible display frame, so its size can be smaller than the physical
        // screen.
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        return intArrayOf(rect.width(), rect.height())
    }

    fun showSplash(
        activity: Activity,
        adContainer: ViewGroup,
        positionTag: String,
        adListener: AdLoadCallback
    ): Int {
        selectAdUnit(activity, positionTag, adListener)?.let {
            // Larger side of the visible frame, normally the height in portrait.
            val windowSize = getWindowSize(activity).maxOrNull() ?: 0
            val adHeight = dpToPx(400f).toInt()
            val uiHeight = fetchSplash(
                activity, it, adContainer,
                AdParamUtils.buildPrefKey(positionTag), adListener
            )
            // Returns the height left for app UI under the ad: with a 2340 px window, a 1200 px ad
            // (400 dp at density 3) and a 300 px bottom space, 1200 < 2040 gives 300; with a 1400
            // px window, 1200 < 1100 fails and max(1400 - 1200, 0) gives 200.
            return if (adHeight < windowSize - uiHeight)
                uiHeight
            else
                max(windowSize - adHeight, 0)
        }
        // 0 means no ad was started.
        return 0
    }

    @JvmOverloads
    fun showInterstitial(
        activity: Activity,
        positionTag: String,
        adListener: AdLoadCallback = defaultListener
    ) {
        selectAdUnit(activity, positionTag, adListener)?.let {
            // The loader gets the prefixed key, not the raw position tag.
            loadInterstitial(activity, it, AdParamUtils.buildPrefKey(positionTag), adListener)
        }
    }

    fun showNativeExpress(
        activity: Context,
        adContainer: ViewGroup,
        positionTag: String,
        widthPx: Int?,
        adListener: AdLoadCallback
    ) {
        // Accepts any Context, unlike the splash and interstitial paths, which need an Activity.
        selectAdUnit(activity, positionTag, adListener)?.let {
            loadNativeExpress(
                activity,
                it,
                adContainer,
                AdParamUtils.buildPrefKey(positionTag),
                widthPx,
                adListener
            )
        }
    }

}
