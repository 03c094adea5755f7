/*
 * Shows one web page in a WebView. initActivity removes three named JavaScript bridges, sets
 * WebView options and attaches a WebProgressChromeClient. It then loads the URL from the path
 * extra and shows the title extra. setListener gives the back image a FinishOnClickListener.
 */
package com.cyrilio.calendar.views.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.cyrilio.calendar.R;
import com.dallaza.base.android.kotlin.baseviews.BaseActivity;

import java.util.HashMap;

/**
 * 网页详情
 */
public final class WebDetailsActivity extends BaseActivity {
    public static final WebDetailsNavigator Companion = new WebDetailsNavigator(null);
    private HashMap viewCache;

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    protected void initActivity(Bundle savedInstanceState) {
        WebView webView = (WebView)this.findCachedView(R.id.webContent);
        // All three removals happen before loadUrl runs further down.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings webSetting = webView.getSettings();
        // JavaScript stays off and DOM storage on, file access and password saving are off, and
        // automatic window opening is allowed.
        webSetting.setJavaScriptEnabled(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccess(false);
        webSetting.setSavePassword(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // This returns the WebView already cached by the first lookup above.
        WebView webContent = (WebView)this.findCachedView(R.id.webContent);
        Intrinsics.checkExpressionValueIsNotNull(webContent, "webContent");
        webContent.setWebChromeClient((WebChromeClient)(new WebProgressChromeClient(this)));
        ((WebView) this.findCachedView(R.id.webContent)).loadUrl(this.getIntent().getStringExtra("path"));
        TextView titleView = (TextView) this.findCachedView(R.id.tvWebTitle);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "tvWebTitle");
        // A missing title extra makes getStringExtra return null, which TextView.setText shows as
        // empty text.
        titleView.setText((CharSequence)this.getIntent().getStringExtra("title"));
    }

    @Override
    protected int getLayoutId() {
        return 2131492910;
    }

    /**
     * Each id is looked up once and then served from viewCache. A null result is searched for
     * again on the next call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }
    @Override
    protected void setListener() {
        ((ImageView) this.findCachedView(R.id.ivBack)).setOnClickListener((View.OnClickListener)(new FinishOnClickListener(this)));
    }

    @Override
    protected boolean needCustomBehavior() {
        return true;
    }
}
