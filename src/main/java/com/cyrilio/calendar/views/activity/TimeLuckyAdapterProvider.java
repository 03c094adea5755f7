/*
 * Zero-argument function that asks the lucky-hours activity to build its recycler adapter of Hour
 * items; invoke forwards to getAdapter.
 */
package com.cyrilio.calendar.views.activity;

import com.cyrilio.lunar.model.Hour;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TimeLuckyAdapterProvider extends Lambda<BaseRecyclerAdapter<Hour>> implements Function0<BaseRecyclerAdapter<Hour>> {
    final TimeLuckyAndFierceActivity activity;

    TimeLuckyAdapterProvider(TimeLuckyAndFierceActivity timeLuckyAndFierceActivity) {
        // Arity 0 matches Function0. Each invocation calls createTimeAdapter again, so any caching
        // is up to whoever holds this function.
        super(0);
        this.activity = timeLuckyAndFierceActivity;
    }

    @Override
    public BaseRecyclerAdapter<Hour> invoke() {
        return getAdapter();
    }

    public final BaseRecyclerAdapter<Hour> getAdapter() {
        return TimeLuckyAndFierceActivity.createTimeAdapter(this.activity);
    }
}
