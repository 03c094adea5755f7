/*
 * Zero-argument Kotlin function that builds the ModernTextModel adapter through the activity's
 * createTextAdapter accessor; invoke() returns the same adapter from create(), typed as Object.
 */
package com.cyrilio.calendar.views.activity;

import com.cyrilio.lunar.model.ModernTextModel;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ModernModelAdapterGetter extends Lambda implements Function0 {
    final ModernChineseLunarActivity activity;

    ModernModelAdapterGetter(ModernChineseLunarActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return create();
    }

    public final BaseRecyclerAdapter<ModernTextModel> create() {
        return ModernChineseLunarActivity.access$createTextAdapter(this.activity);
    }
}
