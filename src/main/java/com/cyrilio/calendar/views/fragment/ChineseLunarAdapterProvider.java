/*
 * A zero-argument function object that builds a string list adapter on demand. It delegates to a
 * static factory on PerpetualCalendarFragment for the fragment it holds. invoke() is the untyped
 * entry point and getAdapter() the typed one.
 */
package com.cyrilio.calendar.views.fragment;

import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChineseLunarAdapterProvider extends Lambda implements Function0 {
    final PerpetualCalendarFragment fragment;

    ChineseLunarAdapterProvider(PerpetualCalendarFragment fragment) {
        // Passing 0 to super records the arity that Lambda reports for this function.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return getAdapter();
    }

    public final BaseRecyclerAdapter<String> getAdapter() {
        return PerpetualCalendarFragment.createFestivalAdapterStatic(this.fragment);
    }
}
