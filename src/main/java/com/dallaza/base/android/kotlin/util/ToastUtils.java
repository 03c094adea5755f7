/*
 * Shows a Toast from the given Context; every form ends in show(context, msg, duration). The
 * two-argument show and toast use the short duration. The five-argument forms pass through
 * show$default, which picks either the given duration or the short one.
 */
package com.dallaza.base.android.kotlin.util;

import android.content.Context;
import android.widget.Toast;

/**
 * The 5-argument forms take a default-argument mask: bit 4 stands for the default duration,
 * Toast.LENGTH_SHORT.
 */
public final class ToastUtils {

    private ToastUtils() {}

    public static void show(Context context, String msg, int duration) {
        // Toast.makeText needs a thread with a Looper, usually the main thread.
        Toast.makeText(context, msg, duration).show();
    }

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show$default(Context context, String msg, int duration, int mask, Object marker) {
        // For example, mask 4 gives LENGTH_SHORT even when duration is LENGTH_LONG, and mask 0
        // keeps the given duration; marker is never read.
        show(context, msg, (mask & 4) != 0 ? Toast.LENGTH_SHORT : duration);
    }

    public static void show(Context context, String msg, int duration, int mask, Object marker) {
        show$default(context, msg, duration, mask, marker);
    }

    public static void showToast$default(Context context, String msg, int duration, int mask, Object marker) {
        show$default(context, msg, duration, mask, marker);
    }

    public static void showToast(Context context, String msg, int duration, int mask, Object marker) {
        show$default(context, msg, duration, mask, marker);
    }

    public static void toast(Context context, String msg) {
        show(context, msg);
    }

    public static void toast$default(Context context, String msg, int duration, int mask, Object marker) {
        show$default(context, msg, duration, mask, marker);
    }

    public static void toast(Context context, String msg, int duration, int mask, Object marker) {
        show$default(context, msg, duration, mask, marker);
    }
}
