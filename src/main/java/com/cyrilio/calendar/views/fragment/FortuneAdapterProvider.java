/*
 * Zero-argument Kotlin function object whose invoke returns the fortune list adapter by delegating
 * to ChineseLunarFragment.createFortuneAdapter for the held fragment.
 */
package com.cyrilio.calendar.views.fragment;

import com.cyrilio.calendar.entity.FortuneEntity;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

final class FortuneAdapterProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final ChineseLunarFragment fragment;

    FortuneAdapterProvider(ChineseLunarFragment fragment) {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return getAdapter();
    }

    public final BaseRecyclerAdapter<FortuneEntity> getAdapter() {
        return ChineseLunarFragment.createFortuneAdapter(fragment);
    }
}
