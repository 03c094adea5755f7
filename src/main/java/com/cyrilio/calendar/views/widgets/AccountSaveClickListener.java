/*
 * Handles a click on the account dialog's save view by reading the account input field's current
 * text and passing it, with the dialog, to the save callback; with no callback set the field is
 * never read.
 */
package com.cyrilio.calendar.views.widgets;

import android.view.View;
import android.widget.EditText;

import com.cyrilio.calendar.R;

import kotlin.jvm.functions.Function2;

final class AccountSaveClickListener implements View.OnClickListener {
    final AccountDialog dialog;

    AccountSaveClickListener(AccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        Function2 saveCallback = AccountDialog.getSaveCallback(dialog);
        if (saveCallback != null) {
            saveCallback.invoke(dialog, ((EditText) dialog
                    .findViewById(R.id.account_display)).getText().toString());
        }
    }
}
