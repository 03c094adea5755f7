/*
 * Zero-argument Kotlin function that builds the String indicator adapter through the activity's
 * createIndicatorAdapter accessor; invoke() forwards to create().
 */
package com.cyrilio.calendar.views.activity;

import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ModernTextAdapterGetter extends Lambda implements Function0 {
    final ModernChineseLunarActivity activity;

    ModernTextAdapterGetter(ModernChineseLunarActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return create();
    }

    public final BaseRecyclerAdapter<String> create() {
        return ModernChineseLunarActivity.access$createIndicatorAdapter(this.activity);
    }
}
