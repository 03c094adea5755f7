/*
 * Confirm action for the discard dialog. The dialog is dismissed first, and then the activity held
 * by the ConfirmDiscardDialogProvider is finished.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

import com.cyrilio.calendar.views.widgets.AlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class DialogConfirmHandler extends Lambda implements Function2 {
    final ConfirmDiscardDialogProvider holder;

    DialogConfirmHandler(ConfirmDiscardDialogProvider holder) {
        super(2);
        this.holder = holder;
    }

    @Override
    public Object invoke(Object dialog, Object view) {
        // Casts the raw arguments to the typed overload and returns Unit for the Kotlin function
        // contract.
        invoke((AlertDialogBuilder) dialog, (View) view);
        return Unit.INSTANCE;
    }

    public final void invoke(AlertDialogBuilder d, View view) {
        d.dismiss();
        holder.activity.finish();
    }
}
