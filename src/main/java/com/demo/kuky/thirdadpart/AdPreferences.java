/*
 * Singleton wrapper that reads and writes int and boolean values in the private
 * "com.ad.share.preference" SharedPreferences file, looking the file up on every call.
 */
package com.demo.kuky.thirdadpart;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class AdPreferences {

    public final static AdPreferences instance = new AdPreferences();

    private AdPreferences() {}

    public void setInt(@NotNull Context context, @NotNull String key, int value) {
        // apply() updates memory at once and writes to disk in the background, without reporting
        // failure.
        context.getSharedPreferences("com.ad.share.preference",
                Context.MODE_PRIVATE).
                edit().putInt(key, value).apply();
    }

    public void setBoolean(@NotNull Context context, @NotNull String key, boolean value) {
        context.getSharedPreferences("com.ad.share.preference",
                Context.MODE_PRIVATE).
                edit().putBoolean(key, value).apply();
    }

    public int getInt(@NotNull Context context, @NotNull String key, int defValue) {
        // The default is returned when the key is absent; a key stored with another type throws
        // ClassCastException.
        return  context.getSharedPreferences("com.ad.share.preference",
                Context.MODE_PRIVATE).
                getInt(key, defValue);
    }

    public boolean getBoolean(@NotNull Context context, @NotNull String key, boolean defValue) {
        return  context.getSharedPreferences("com.ad.share.preference",
                Context.MODE_PRIVATE).
                getBoolean(key, defValue);
    }
}
