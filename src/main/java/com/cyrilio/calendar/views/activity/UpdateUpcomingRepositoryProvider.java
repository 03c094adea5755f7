/*
 * Supplies the activity's TimePickerView. invoke delegates to create, which calls
 * UpdateUpcomingActivity.createPicker.
 */
package com.cyrilio.calendar.views.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UpdateUpcomingRepositoryProvider extends Lambda implements Function0 {
    final UpdateUpcomingActivity activity;

    UpdateUpcomingRepositoryProvider(UpdateUpcomingActivity activity) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return create();
    }

    public final com.bigkoo.pickerview.view.TimePickerView create() {
        return UpdateUpcomingActivity.createPicker(activity);
    }
}
