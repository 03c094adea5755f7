/*
 * Holds the ad configuration state: SDK start-up, per-position display counters kept in
 * AdPreferences, an ADB guard, and the list of ad entities. loadEntities reads a cached JSON file
 * from app storage, falls back to a bundled asset when the cache is absent or too short, and
 * starts an asynchronous server refresh when the cache is missing or stale. The refresh URL comes
 * from a bundled config asset, and AdParamsCallback receives the response. Counters are keyed by
 * buildPrefKey and zeroed once per day-of-year change by resetDailyCounters.
 */
package com.demo.kuky.thirdadpart

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.Request
import com.demo.kuky.thirdadpart.entities.AdEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.json.JSONObject

@Suppress("MemberVisibilityCanBePrivate")
object AdParamUtils {

    /**
     * Set only by initSdk; while true, isAdbEnabled always reports false.
     */
    private var skipADBCheck = false

    @JvmStatic
    fun initSdk(context: Context, appId: String, skipCheckAdb: Boolean = false) {
        // The privacy flag is set before the SDK is initialised and defaults to true when nothing
        // is stored.
        GlobalSetting.setAgreePrivacyStrategy(
            AdPreferences.instance
                .getBoolean(context, "com.ad.qq.agree_privacy_strategy", true)
        )
        GDTAdSdk.init(context, appId)
        AdParamUtils.skipADBCheck = skipCheckAdb
    }

    @JvmStatic
    fun findEntityByPosition(params: List<AdEntity>, positionTag: String): AdEntity? {
        // Only the stored position is lowercased, so positionTag must already be lower case.
        return params.filter { TextUtils.equals(it.position.toLowerCase(), positionTag) }.firstOrNull()
    }

    fun getCounter(context: Context, tag: String): Int {
        return AdPreferences.instance.getInt(context, tag, 0)
    }

    /**
     * Read-then-write on preferences, so concurrent increments of the same tag can overlap.
     */
    fun incrementCounter(context: Context, tag: String) {
        saveInt(context, tag, getCounter(context, tag) + 1)
    }

    @JvmStatic
    fun resetDailyCounters(context: Context, vararg tags: String) {
        // Compares only the day of the year: when it differs from the stored day, the stored day
        // is updated and each given tag's counter is zeroed.
        val spDay = AdPreferences.instance.getInt(context, "ad_day", 0)
        val calDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        if (calDay != spDay) {
            AdPreferences.instance.setInt(context, "ad_day", calDay)
            for (v in tags) {
                val k = buildPrefKey(v)
                saveInt(context, k, 0)
            }
        }
    }

    /**
     * Every counter key has this prefix, e.g. tag "home" becomes "com.ad.preference.home".
     */
    fun buildPrefKey(tag: String): String {
        return "com.ad.preference.$tag"
    }

    private fun readConfigValue(context: Context, key: String): String {
        val adConfigFile = "ad_configs.json"
        val content =
            AssetTextReader.readAssetText(context, adConfigFile)
        var value = ""
        // Returns an empty string when the asset is blank or has no ad_param_url entry.
        if (content.isNotBlank()) {
            val json = JSONObject(content)
            if (json.has("ad_param_url")) {
                value = json.optString(key)
            }
        }
        return value
    }

    private fun refreshFromServer(context: Context) {
        val url = readConfigValue(context, "ad_param_url")
        Log.i("AdParamUtils", "url: $url")
        if (url.isBlank()) {
            return
        }

        // enqueue returns at once; the response is handled on OkHttp's thread, so the current read
        // still sees the old cache.
        OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
            .newCall(Request.Builder().url(url).build())
            .enqueue(AdParamsCallback(context))
    }

    private fun isCacheMissing(context: Context): Boolean {
        return !File(context.filesDir, "ad_cache${File.separator}ad_params.json").exists()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    @JvmStatic
    fun isAdbEnabled(context: Context): Boolean {
        // True only when the check is not skipped and the ADB_ENABLED setting is above 0.
        return !skipADBCheck && Settings.Global.getInt(
            context.contentResolver,
            Settings.Global.ADB_ENABLED,
            0
        ) > 0
    }

    @JvmStatic
    fun fetchIfMissing(context: Context) {
        if (isCacheMissing(context)) {
            refreshFromServer(context)
        }
    }

    @JvmStatic
    fun loadEntities(context: Context): List<AdEntity> {
        val adParamF = File(context.filesDir, "ad_cache${File.separator}ad_params.json")
        var adParamStr: String
        // A cache file under 10 bytes is handled like a missing one.
        if (adParamF.exists() && adParamF.length() >= 10) {
            val adParamsExits =
                AdPreferences.instance.getBoolean(context, "ad_params_exits", false)

            // A cache is refreshed after 12 hours when ad_params_exits is true, or after 1 minute
            // when it is false, so the fallback state is retried quickly.
            if ((adParamsExits && System.currentTimeMillis() - adParamF.lastModified() > 12 * 60 * 60 * 1000)
                || (!adParamsExits && System.currentTimeMillis() - adParamF.lastModified() > 60 * 1000)
            ) {
                refreshFromServer(context)
            }
            adParamStr = adParamF.readText()
            // A file read as fewer than 10 characters is replaced by the bundled default, and the
            // flag is cleared.
            if (adParamStr.length < 10) {
                adParamStr = AssetTextReader
                    .readAssetText(context, "ad_default.json")
                AdPreferences.instance.setBoolean(context, "ad_params_exits", false)
            }
        } else {
            // With no usable cache, the bundled default is used now and a download is started for
            // later calls.
            adParamStr = AssetTextReader.readAssetText(context, "ad_default.json")
            AdPreferences.instance.setBoolean(context, "ad_params_exits", false)
            refreshFromServer(context)
        }

        try {
            // Gson maps the JSON array to the entity list.
            return Gson().fromJson(adParamStr, object : TypeToken<List<AdEntity>>() {}.type)
        } catch (thr: Exception) {
            thr.printStackTrace()
        }
        // Reached only after a parse failure, which yields an empty list so selectAdUnit reports
        // no ad.
        AdPreferences.instance.setBoolean(context, "ad_params_exits", false)
        return emptyList()
    }

    private fun saveInt(context: Context, key: String, value: Int) {
        AdPreferences.instance.setInt(context, key, value)
    }

}
