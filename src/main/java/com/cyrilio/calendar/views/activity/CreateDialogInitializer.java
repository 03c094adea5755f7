package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.views.widgets.AccountDialog;

/**
 * Each call to invoke() builds a fresh AccountDialog bound to the create activity.
 */
final class CreateDialogInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final CreateSchedulesActivity activity;

    CreateDialogInitializer(CreateSchedulesActivity createSchedulesActivity) {
        super(0);
        this.activity = createSchedulesActivity;
    }

    @Override
    public final AccountDialog invoke() {
        return new AccountDialog(this.activity);
    }
}
