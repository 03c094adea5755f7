/*
 * Chrome client that ties WebView page-load progress to the web details screen's loading bar. On
 * each progress callback it looks the bar up through the activity's cached view lookup.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.ViewExtensionsKt;

public final class WebProgressChromeClient extends WebChromeClient {
    final WebDetailsActivity activity;

    WebProgressChromeClient(WebDetailsActivity webDetailsActivity) {
        this.activity = webDetailsActivity;
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(R.id.pbLoading);
        // This throws if findCachedView returns null for the id. The progress value runs from 0 to
        // 100; for example, 45 keeps the bar shown.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(progressBar, "pbLoading");
        // Progress bar stays visible until the page is 70% loaded
        ViewExtensionsKt.setVisible((View) progressBar, i < 70);
    }
}
