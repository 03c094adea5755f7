/*
 * Reads a whole asset file as UTF-8 text through an 8192-character BufferedReader and closes it
 * with Kotlin's closeFinally. Any Exception becomes an empty string.
 */
package com.demo.kuky.thirdadpart;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public final class AssetTextReader {
    public static final AssetTextReader instance = new AssetTextReader();

    public static final String readAssetText(Context context, String file) {
        // A null argument fails here, outside the try below, so it throws instead of returning "".
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(file, "file");

        String text;
        try {
            Resources resources = context.getResources();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
            AssetManager assets = resources.getAssets();
            InputStream stream = assets.open(file);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(stream, "context.resources.assets.open(file)");
            InputStream inputStream = stream;
            Charset charset = kotlin.text.Charsets.UTF_8;
            Reader reader = new InputStreamReader(inputStream, charset);
            // An InputStreamReader is never a BufferedReader, so the wrapping branch is always
            // taken.
            Closeable closeable = (Closeable)(reader instanceof BufferedReader ? (BufferedReader)reader : new BufferedReader(reader, 8192));
            Throwable error = (Throwable)null;

            try {
                BufferedReader it = (BufferedReader)closeable;
                text = kotlin.io.TextStreamsKt.readText((Reader) it);
            } catch (Throwable thrown) {
                error = thrown;
                throw thrown;
            } finally {
                // Closes the reader on success and on failure. When the read failed, an error from
                // close is attached to that failure instead of replacing it.
                kotlin.io.CloseableKt.closeFinally(closeable, error);
            }
        } catch (Exception e) {
            // A missing asset and an unreadable one both end up here, so callers cannot tell
            // either from an empty file. Errors such as OutOfMemoryError are not caught.
            text = "";
        }

        return text;
    }

    private AssetTextReader() {
    }
}
