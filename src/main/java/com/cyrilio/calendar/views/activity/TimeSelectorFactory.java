/*
 * Stateless zero-argument function object that returns a new TimeSelector on every invoke. The
 * single shared INSTANCE works because it holds no state.
 */
package com.cyrilio.calendar.views.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.cyrilio.calendar.views.widgets.selector.TimeSelector;

final class TimeSelectorFactory extends Lambda implements Function0 {
    public static final TimeSelectorFactory INSTANCE = new TimeSelectorFactory();

    TimeSelectorFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createTimeSelector();
    }

    public final TimeSelector createTimeSelector() {
        return new TimeSelector();
    }
}
