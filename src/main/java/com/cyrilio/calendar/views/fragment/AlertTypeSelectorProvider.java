/*
 * Supplies a new AlertTypeSelector through Kotlin's zero-argument Function0 interface. Because
 * INSTANCE holds no state, each invoke or create call constructs a separate selector.
 */
package com.cyrilio.calendar.views.fragment;

import com.cyrilio.calendar.views.widgets.selector.AlertTypeSelector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 选择提醒方式控件
 */
final class AlertTypeSelectorProvider extends Lambda implements Function0 {
    public static final AlertTypeSelectorProvider INSTANCE = new AlertTypeSelectorProvider();

    AlertTypeSelectorProvider() {
        // super(0) records an arity of zero, which matches Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        return create();
    }

    public final AlertTypeSelector create() {
        return new AlertTypeSelector();
    }
}
