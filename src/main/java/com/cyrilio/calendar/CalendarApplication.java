/*
 * Sets up the process at startup by loading secondary dex files, recording the application
 * context, and replacing AppUrls defaults with non-blank entries from the url_configs.json asset.
 * It then loads the tracker configuration and sets the network base URL. The ad and analytics SDKs
 * are started, and the agreed flag set, only when a stored preference shows the user accepted the
 * consent dialog. Other code reads the context, tracker and flag through static getters or the
 * Companion instance.
 */
package com.cyrilio.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import kotlin.text.StringsKt;

import com.demo.kuky.thirdadpart.AdParamUtils;
import com.cyrilio.calendar.util.UmConfigLoader;
import com.cyrilio.calendar.util.UmTrackerConfig;
import com.dallaza.base.android.kotlin.NetworkConfig;
import com.dallaza.base.android.kotlin.util.AssetUtils;
import com.dallaza.base.android.kotlin.util.PreferencesUtils;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONObject;

public final class CalendarApplication extends MultiDexApplication {

    /**
     * Set in onCreate; null before onCreate runs.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static UmTrackerConfig umTracker;
    /**
     * Stays false unless the consent preference was already true at startup; nothing here sets it
     * later in the same process.
     */
    private static boolean agreed;

    public static final CalendarCompanion Companion = new CalendarCompanion(null);

    public static final Context getAppContext() {
        return appContext;
    }

    public static final UmTrackerConfig getUmTracker() {
        return umTracker;
    }

    public static final boolean isAgreed() {
        return agreed;
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs before onCreate so classes in secondary dex files can be loaded by onCreate and
        // later code.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        try {
            super.onCreate();
            Context context = this.getApplicationContext();
            appContext = context;
            // From here the Application itself, not the application context, is used for the
            // asset, preferences and SDK calls.
            context = (Context)this;
            // A missing asset or malformed JSON throws here, and the catch below rethrows it, so
            // startup fails.
            JSONObject urlConfigs = new JSONObject(AssetUtils.getInputStream(context, "url_configs.json"));
            // A missing key yields a blank string, which the check below treats as "keep the
            // default".
            String url = urlConfigs.optString("privacy_url");
            if (!StringsKt.isBlank((CharSequence)url)) {
                AppUrls.privacyUrl = url;
            }
            url = urlConfigs.optString("agreement_url");
            if (!StringsKt.isBlank((CharSequence)url)) {
                AppUrls.agreementUrl = url;
            }
            url = urlConfigs.optString("info_list_url");
            if (!StringsKt.isBlank((CharSequence)url)) {
                AppUrls.infoListUrl = url;
            }
            url = urlConfigs.optString("custom_service");
            if (!StringsKt.isBlank((CharSequence)url)) {
                AppUrls.customServiceUrl = url;
            }
            UmConfigLoader configLoader = UmConfigLoader.instance;
            Context applicationContext = this.getApplicationContext();
            // Must be loaded before the consent branch, which reads the app key, channel and push
            // secret from it.
            umTracker = configLoader.loadUmConfig(applicationContext);
            NetworkConfig.INSTANCE.setBaseUrl("https://203.0.113.10:6868");
            // If the stored flag is false or absent, neither SDK is initialised and agreed stays
            // false.
            if (PreferencesUtils.getBoolean(context, "dialog_has_agreed", false)) {
                AdParamUtils.initSdk(context, "", false);
                String appKey = umTracker.getAppKey();
                String channel = umTracker.getChannel();
                String pushSecret = umTracker.getPushSecret();
                UMConfigure.init(context, appKey, channel, 1, pushSecret);
                agreed = true;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable escapes unchanged; the RuntimeException
        // return type only lets callers write "throw".
        throw (T) thrown;
    }
}
