/*
 * Builds the memorial-day TimePickerView on request. Each invoke calls create, which asks
 * CreateMemorialDayFragment to construct a picker for the held fragment.
 */
package com.cyrilio.calendar.views.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 选择纪念日时间控件
 */
final class MemorialDayLazyGetter extends Lambda implements Function0 {
    final CreateMemorialDayFragment fragment;

    MemorialDayLazyGetter(CreateMemorialDayFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return create();
    }

    public final com.bigkoo.pickerview.view.TimePickerView create() {
        // Every call constructs a picker through the fragment, and nothing here caches the result.
        return CreateMemorialDayFragment.access$createDatePickerOf(fragment);
    }
}
