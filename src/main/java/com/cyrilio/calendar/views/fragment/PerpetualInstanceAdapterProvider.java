/*
 * A zero-argument function object that builds the CalendarInstance list adapter on demand. It
 * delegates to a static factory on PerpetualCalendarFragment for the fragment it holds. invoke()
 * returns the same adapter as getAdapter().
 */
package com.cyrilio.calendar.views.fragment;

import com.cyrilio.calendar.entity.CalendarInstance;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PerpetualInstanceAdapterProvider extends Lambda implements Function0 {
    final PerpetualCalendarFragment fragment;

    PerpetualInstanceAdapterProvider(PerpetualCalendarFragment fragment) {
        // Passing 0 to super records the arity that Lambda reports for this function.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return getAdapter();
    }

    public final BaseRecyclerAdapter<CalendarInstance> getAdapter() {
        return PerpetualCalendarFragment.createInstanceAdapterStatic(this.fragment);
    }
}
