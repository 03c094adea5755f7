/*
 * Zero-argument Kotlin function that returns the hour list adapter built by
 * LunarDetailActivity.getCreatedTimeAdapter; invoke() forwards to create() and returns the adapter
 * as Object.
 */
package com.cyrilio.calendar.views.activity;

import com.cyrilio.lunar.model.Hour;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LunarDetailAdapterGetter extends Lambda implements Function0 {
    final LunarDetailActivity activity;

    LunarDetailAdapterGetter(LunarDetailActivity activity) {
        // Arity 0 marks the function as taking no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return create();
    }

    public final BaseRecyclerAdapter<Hour> create() {
        return LunarDetailActivity.getCreatedTimeAdapter(this.activity);
    }
}
