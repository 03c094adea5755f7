/*
 * Each invoke asks CreateRemindFragment.buildStartPickerOf to build a new start-time
 * TimePickerView for the held fragment. Nothing is cached here.
 */
package com.cyrilio.calendar.views.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RemindLazyGetterF extends Lambda implements Function0 {
    final CreateRemindFragment fragment;

    RemindLazyGetterF(CreateRemindFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return create();
    }

    public final com.bigkoo.pickerview.view.TimePickerView create() {
        return CreateRemindFragment.buildStartPickerOf(fragment);
    }
}
