/*
 * Builds one ObjectKey per package name from the app's versionCode and keeps it in a static
 * concurrent map. obtain checks the map first; on a miss, create reads the PackageInfo, turns it
 * into a version string and wraps it.
 */
package com.bumptech.glide.g;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bumptech.glide.c.i;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AppVersionSignature {
    private static final ConcurrentMap<String, i> signatureCache = new ConcurrentHashMap<String, i>();

    public static i obtain(Context context) {
        String packageName = context.getPackageName();
        i signature = signatureCache.get(packageName);
        if (signature == null) {
            signature = create(context);
            // Two threads may both miss and each build a key. putIfAbsent keeps the first one
            // stored and every caller returns that one, so a cached key never changes.
            i alternate = signatureCache.putIfAbsent(packageName, signature);
            if (alternate != null) {
                signature = alternate;
            }
        }
        return signature;
    }

    private static String versionOf(PackageInfo packageInfo) {
        if (packageInfo != null) {
            return String.valueOf(packageInfo.versionCode);
        }
        // With no PackageInfo, the key is a random UUID. It is unique to this process but stays
        // stable while cached. A versionCode of 42 gives "42".
        return UUID.randomUUID().toString();
    }

    private static i create(Context context) {
        PackageInfo packageInfo = packageInfo(context);
        final String version = versionOf(packageInfo);
        return new ObjectKey(version);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
            return null;
        }
    }
}
