/*
 * Forwards a click on the account dialog's cancel view to the dialog's cancel callback, passing
 * the dialog itself; with no callback set the click does nothing.
 */
package com.cyrilio.calendar.views.widgets;

import android.view.View;

import kotlin.jvm.functions.Function1;

final class AccountCancelClickListener implements View.OnClickListener {
    final AccountDialog dialog;

    AccountCancelClickListener(AccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        Function1 cancelCallback = AccountDialog.getCancelCallback(dialog);
        if (cancelCallback != null) {
            cancelCallback.invoke(dialog);
        }
    }
}
