/*
 * Zero-argument function that gets a picker by calling the activity's createBirthdayPicker. invoke
 * forwards to getPresenter, so every invocation goes back to the activity.
 */
package com.cyrilio.calendar.views.activity;

import com.bigkoo.pickerview.view.TimePickerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BirthdayPresenterProvider extends Lambda<TimePickerView> implements Function0<TimePickerView> {
    final UpdateBirthdayActivity activity;

    BirthdayPresenterProvider(UpdateBirthdayActivity updateBirthdayActivity) {
        // The arity of 0 passed to Lambda matches Function0.
        super(0);
        this.activity = updateBirthdayActivity;
    }

    @Override
    public TimePickerView invoke() {
        return getPresenter();
    }

    public final TimePickerView getPresenter() {
        return UpdateBirthdayActivity.access$createBirthdayPicker(this.activity);
    }
}
