package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.views.widgets.AccountDialog;

/**
 * Each call to a() builds a fresh AccountDialog bound to the create activity.
 */
final class CreateDialogInitializer extends b.f.b.k implements b.f.a.a_2 {
    final CreateSchedulesActivity activity;

    CreateDialogInitializer(CreateSchedulesActivity createSchedulesActivity) {
        super(0);
        this.activity = createSchedulesActivity;
    }

    @Override
    public final AccountDialog a() {
        return new AccountDialog(this.activity);
    }
}
