/*
 * Wraps one private SharedPreferences file with typed get and put pairs for int, long, String and
 * boolean. Each call looks the file up again from the given Context. A getter returns the caller's
 * default when the key is missing. Writes go through apply, which changes the in-memory value at
 * once and saves to disk in the background.
 */
package com.dallaza.base.android.kotlin.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's one preferences file.
 */
public final class PreferencesUtils {
    /**
     * Renaming this file points every getter at a different, empty file, so values saved before
     * seem to be gone.
     */
    private static final String FILE_NAME = "com.dallaza.base.preferences";

    private PreferencesUtils() {}

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reading a key that was saved with another type, for example putString followed by getInt,
     * throws ClassCastException.
     */
    public static int getInt(Context context, String key, int defValue) {
        return preferences(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return preferences(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        preferences(context).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    /**
     * A null value removes the key, as SharedPreferences.Editor does.
     */
    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
