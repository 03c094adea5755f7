/*
 * Wraps CreateUpcomingFragment's picker builder as a no-argument Kotlin function. Each invoke
 * calls buildTimePickerOf again, and this class keeps no copy of the result.
 */
package com.cyrilio.calendar.views.fragment;

/**
 * 初始化选择器
 */
final class UpcomingPickerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    final CreateUpcomingFragment fragment;

    UpcomingPickerProvider(CreateUpcomingFragment createUpcomingFragment) {
        super(0);
        this.fragment = createUpcomingFragment;
    }

    public final com.bigkoo.pickerview.view.TimePickerView getPicker() {
        return CreateUpcomingFragment.buildTimePickerOf(this.fragment);
    }

    @Override
    public Object invoke() {
        return getPicker();
    }
}
