/*
 * One-argument lambda that dismisses the given dialog and then finishes the create activity. The
 * untyped invoke casts its argument to Dialog and returns Unit, as Function1 requires.
 */
package com.cyrilio.calendar.views.activity;

import android.app.Dialog;

final class DismissAndFinishAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final CreateSchedulesActivity activity;

    DismissAndFinishAction(CreateSchedulesActivity createSchedulesActivity) {
        super(1);
        this.activity = createSchedulesActivity;
    }

    @Override
    public Object invoke(Object dialog) {
        invoke((Dialog) dialog);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Dialog dialog) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dialog, "d");
        dialog.dismiss();
        this.activity.finish();
    }
}
