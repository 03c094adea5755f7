/*
 * Reads um_configs.json from the app assets and builds an UmTrackerConfig from its app_key,
 * channel and push_secret fields. When the channel is missing or empty, the package name is used
 * in its place.
 */
package com.cyrilio.calendar.util;

import android.content.Context;

import com.dallaza.base.android.kotlin.util.AssetUtils;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class UmConfigLoader {

    public static final UmConfigLoader instance = new UmConfigLoader();

    private UmConfigLoader() {
    }

    public final UmTrackerConfig loadUmConfig(@NotNull Context context) throws JSONException {
        final String umConfigs = AssetUtils.readAsset(context, "um_configs.json");
        // Malformed JSON throws JSONException here, outside the try, so it reaches the caller as
        // declared.
        final JSONObject jsonObject = new JSONObject(umConfigs);
        try {
            // optString returns an empty string for a missing key, so the three fields are never
            // null.
            final String appKey = jsonObject.optString("app_key");
            final String channel = jsonObject.optString("channel");
            final String pushSecret = jsonObject.optString("push_secret");
            // For example, a file with no channel key gives "", so the package name becomes the
            // channel.
            final String realChannel = channel == null || channel.length() == 0 ? context.getPackageName() : channel;
            return new UmTrackerConfig(appKey, realChannel, pushSecret);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building falls back to a config made by the no-argument
            // constructor.
            return new UmTrackerConfig();
        }
    }

}
