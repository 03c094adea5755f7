/*
 * Zero-argument Kotlin function object whose invoke yields the hour list adapter built by
 * ChineseLunarFragment.createTimeAdapter for the held fragment. getAdapter gives the same result
 * typed as BaseRecyclerAdapter<Hour>.
 */
package com.cyrilio.calendar.views.fragment;

import com.cyrilio.lunar.model.Hour;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

final class HourAdapterProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final ChineseLunarFragment fragment;

    HourAdapterProvider(ChineseLunarFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return getAdapter();
    }

    public final BaseRecyclerAdapter<Hour> getAdapter() {
        return ChineseLunarFragment.createTimeAdapter(fragment);
    }
}
