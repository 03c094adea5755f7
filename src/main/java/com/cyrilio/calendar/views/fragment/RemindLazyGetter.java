/*
 * Each invoke asks CreateRemindFragment.buildEndPickerOf to build a new end-time TimePickerView
 * for the held fragment. Nothing is cached here.
 */
package com.cyrilio.calendar.views.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RemindLazyGetter extends Lambda implements Function0 {
    final CreateRemindFragment fragment;

    RemindLazyGetter(CreateRemindFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return create();
    }

    public final com.bigkoo.pickerview.view.TimePickerView create() {
        return CreateRemindFragment.buildEndPickerOf(fragment);
    }
}
