/*
 * Supplies a new AlertFrequencySelector through Kotlin's zero-argument Function0 interface. The
 * shared INSTANCE holds no state, so each invoke or create call builds a separate selector.
 */
package com.cyrilio.calendar.views.fragment;

import com.cyrilio.calendar.views.widgets.selector.AlertFrequencySelector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 提醒频率选择控件
 */
final class AlertFrequencySelectorProvider extends Lambda implements Function0 {
    public static final AlertFrequencySelectorProvider INSTANCE = new AlertFrequencySelectorProvider();

    AlertFrequencySelectorProvider() {
        // super(0) records an arity of zero, which matches Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        return create();
    }

    public final AlertFrequencySelector create() {
        return new AlertFrequencySelector();
    }
}
