/*
 * Opens the web details screen. start puts the page path and title into an Intent as extras under
 * the keys "path" and "title", then starts WebDetailsActivity from the given context.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.content.Intent;

public final class WebDetailsNavigator {
    private WebDetailsNavigator() {
    }

    public /* synthetic */ WebDetailsNavigator(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final void start(Context context, String path, String title) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(path, "path");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(title, "title");
        Intent intent = new Intent(context, WebDetailsActivity.class);
        // These key strings must match the ones WebDetailsActivity reads back from its Intent.
        intent.putExtra("path", path);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
