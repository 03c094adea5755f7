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

    /**
     * Returns the whole asset as text, or an empty string on any Exception, so a missing asset and
     * an empty one look the same.
     */
    public static final String readAssetText(Context context, String file) {
        b.f.b.j.c(context, "context");
        b.f.b.j.c(file, "file");

        String text;
        try {
            Resources resources = context.getResources();
            b.f.b.j.a(resources, "context.resources");
            AssetManager assets = resources.getAssets();
            InputStream stream = assets.open(file);
            b.f.b.j.a(stream, "context.resources.assets.open(file)");
            InputStream inputStream = stream;
            Charset charset = b.j.d_2.a;
            Reader reader = new InputStreamReader(inputStream, charset);
            Closeable closeable = (Closeable)(reader instanceof BufferedReader ? (BufferedReader)reader : new BufferedReader(reader, 8192));
            // A failure while reading is recorded here before the rethrow and passed to the close
            // step, which runs on both paths.
            Throwable error = (Throwable)null;

            try {
                BufferedReader it = (BufferedReader)closeable;
                text = b.e.g.a((Reader) it);
            } catch (Throwable thrown) {
                error = thrown;
                throw thrown;
            } finally {
                b.e.a_2.a(closeable, error);
            }
        } catch (Exception e) {
            text = "";
        }

        return text;
    }

    private AssetTextReader() {
    }
}
