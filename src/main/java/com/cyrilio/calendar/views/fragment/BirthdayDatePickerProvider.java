/*
 * Zero-argument function that builds the birthday date picker by delegating to
 * CreateBirthdayFragment.access$createDatePickerOf each time it is invoked.
 */
package com.cyrilio.calendar.views.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 提供日期选择控件
 */
final class BirthdayDatePickerProvider extends Lambda implements Function0 {
    final CreateBirthdayFragment fragment;

    BirthdayDatePickerProvider(CreateBirthdayFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * invoke must return Object for Function0, while createPicker returns the typed picker.
     */
    @Override
    public Object invoke() {
        return createPicker();
    }

    public final com.bigkoo.pickerview.view.TimePickerView createPicker() {
        return CreateBirthdayFragment.access$createDatePickerOf(fragment);
    }
}
