/*
 * Receives the OkHttp reply for ad parameters: a failure is only logged, while a successful body
 * is cached to ad_cache/ad_params.json in the app's files directory. The body is then parsed with
 * Gson to set the "ad_params_exits" preference flag.
 */
package com.demo.kuky.thirdadpart;

import android.content.Context;
import android.util.Log;

import com.demo.kuky.thirdadpart.entities.AdEntity;
import com.google.gson.Gson;

import kotlin.io.FilesKt;
import kotlin.text.StringsKt;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class AdParamsCallback implements Callback {

    final Context context;

    AdParamsCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        // A network failure changes neither the cached file nor the flag.
        Log.i("AdParamUtils", "Get ad params from net error: " + e.getMessage());
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response)
    throws IOException {
        if (!response.isSuccessful()) {
            // An error status leaves the cached file and the preference flag as they were.
            response.close();
            return;
        }
        ResponseBody body = response.body();
        // string() reads the whole body into memory and closes it.
        String result = body != null ? body.string() : null;
        File dir = new File(context.getFilesDir(), "ad_cache");
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, "ad_params.json");
        // The file is created even for a blank body, but then its earlier contents stay untouched.
        if (!file.exists())
            //noinspection ResultOfMethodCallIgnored
            file.createNewFile();
        if (result != null && !StringsKt.isBlank(result)) {
            // The raw text is cached before parsing, so malformed JSON reaches disk too.
            FilesKt.writeText(file, result, StandardCharsets.UTF_8);
            try {
                // Example: a body of "[]" is cached, parses to an empty list and stores false. The
                // keyword test is case-sensitive and scans the raw text, not parsed fields.
                List<? extends AdEntity> adEntities = new Gson().fromJson(result, new AdEntityListTypeToken().getType());
                // 仅当参数非空且包含插屏配置时记为存在
                AdPreferences.
                        instance.setBoolean(context,
                        "ad_params_exits",
                        adEntities != null && !adEntities.isEmpty() && (
                                StringsKt.contains(result, "insert", false) ||
                                        StringsKt.contains(result, "interstitial", false)));
            } catch (Exception ignored) {
                // Any parse error clears the flag, though the unparseable text stays cached.
                AdPreferences.
                        instance.setBoolean(context, "ad_params_exits", false);
            }
        } else {
            AdPreferences.
                    instance.setBoolean(context, "ad_params_exits", false);
        }
    }
}
