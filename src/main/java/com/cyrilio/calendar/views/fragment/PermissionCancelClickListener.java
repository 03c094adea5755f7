package com.cyrilio.calendar.views.fragment;

import android.view.View;

/**
 * The cancel button handler notifies the dialog's listener, if one is set, and then dismisses the
 * dialog.
 */
class PermissionCancelClickListener implements View.OnClickListener {
    final PermissionRequestDialog dialog;

    PermissionCancelClickListener(PermissionRequestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancel();
        }
        // The dialog is dismissed even when no listener is set.
        this.dialog.getDialog().dismiss();
    }
}
