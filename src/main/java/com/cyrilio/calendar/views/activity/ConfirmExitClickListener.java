/*
 * Close button handler for the create screen. It hides the keyboard first. If getDataChanged
 * reports edits, it shows the activity's picker to confirm leaving; if nothing changed, it
 * finishes the activity at once.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.view.View;

import com.dallaza.base.android.kotlin.util.KeyboardUtils;

final class ConfirmExitClickListener implements View.OnClickListener {
    final CreateSchedulesActivity activity;

    ConfirmExitClickListener(CreateSchedulesActivity createSchedulesActivity) {
        this.activity = createSchedulesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.activity;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "v");
        KeyboardUtils.hideKeyboard(context, view);
        if (CreateSchedulesActivity.getDataChanged(this.activity)) {
            CreateSchedulesActivity.getPicker(this.activity).show();
        } else {
            this.activity.finish();
        }
    }
}
