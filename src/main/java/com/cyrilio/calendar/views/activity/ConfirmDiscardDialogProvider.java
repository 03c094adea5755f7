/*
 * Builds a discard-confirmation dialog for CreateSchedulesActivity each time it is invoked. The
 * dialog has a title, a message asking the user to confirm abandoning this edit, a keep-editing
 * button that dismisses through DismissDialogListener, and a confirm button handled by
 * DialogConfirmHandler, which receives this provider.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;

import com.cyrilio.calendar.views.widgets.AlertDialogBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ConfirmDiscardDialogProvider extends Lambda implements Function0 {
    final CreateSchedulesActivity activity;

    ConfirmDiscardDialogProvider(CreateSchedulesActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return buildDialog();
    }

    public final AlertDialogBuilder buildDialog() {
        // The calls nest from the inside out: title, then message, then positive, then negative.
        // The title is given null text, the positive slot holds the keep-editing button, and the
        // negative slot holds the confirm button.
        return AlertDialogBuilder.configureNegative$default(AlertDialogBuilder.configurePositive$default(AlertDialogBuilder.configureMessage$default(AlertDialogBuilder.configureTitle$default(new AlertDialogBuilder((Context) activity), null, 0.0F, 0, 8, 7, null), "确定放弃此次编辑", 18.0F, 2131099703, 0, 8, null), "继续编辑", 16.0F, 2131099703, (Function2) DismissDialogListener.INSTANCE, 0, 16, null), "确定", 16.0F, 0, (Function2) new DialogConfirmHandler(this), 0, 20, null);
    }
}
