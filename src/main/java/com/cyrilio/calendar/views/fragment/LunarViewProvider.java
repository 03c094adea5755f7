/*
 * Zero-argument Kotlin function object that produces the fragment's TimePickerView by delegating
 * to ChineseLunarFragment.createTimePicker.
 */
package com.cyrilio.calendar.views.fragment;

final class LunarViewProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final ChineseLunarFragment fragment;

    LunarViewProvider(ChineseLunarFragment fragment) {
        // The 0 is the arity passed to Lambda, matching Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return getPicker();
    }

    /**
     * The typed result of invoke().
     */
    public final com.bigkoo.pickerview.view.TimePickerView getPicker() {
        return ChineseLunarFragment.createTimePicker(fragment);
    }
}
