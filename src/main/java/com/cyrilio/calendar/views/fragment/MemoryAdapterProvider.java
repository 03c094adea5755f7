/*
 * Zero-argument Kotlin function object whose invoke returns the memorial day list adapter from
 * SubMemorialDayFragment.access$createMemoryAdapter for the held fragment. getAdapter returns the
 * same adapter typed as BaseRecyclerAdapter<CalendarMemory>.
 */
package com.cyrilio.calendar.views.fragment;

import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

import com.cyrilio.calendar.database.CalendarMemory;

final class MemoryAdapterProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final SubMemorialDayFragment fragment;

    MemoryAdapterProvider(SubMemorialDayFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return getAdapter();
    }

    public final BaseRecyclerAdapter<CalendarMemory> getAdapter() {
        return SubMemorialDayFragment.access$createMemoryAdapter(fragment);
    }
}
