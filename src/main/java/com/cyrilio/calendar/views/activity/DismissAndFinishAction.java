package com.cyrilio.calendar.views.activity;

import android.app.Dialog;

/**
 * Dialog action that closes both the dialog and the create screen.
 */
final class DismissAndFinishAction extends b.f.b.k implements b.f.a.b_2 {
    final CreateSchedulesActivity activity;

    DismissAndFinishAction(CreateSchedulesActivity createSchedulesActivity) {
        super(1);
        this.activity = createSchedulesActivity;
    }

    @Override
    public Object a(Object dialog) {
        a((Dialog) dialog);
        return b.t.a;
    }

    public final void a(Dialog dialog) {
        b.f.b.j.c(dialog, "d");
        // Dismiss before finish so the dialog's window does not outlive the activity.
        dialog.dismiss();
        this.activity.finish();
    }
}
