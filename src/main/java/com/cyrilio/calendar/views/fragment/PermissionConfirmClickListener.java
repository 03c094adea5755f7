package com.cyrilio.calendar.views.fragment;

import android.view.View;

/**
 * The confirm button handler reports to the dialog's listener, if one is set, and then passes the
 * dialog's callback to the static helper access$900 on the dialog.
 */
class PermissionConfirmClickListener implements View.OnClickListener {
    final PermissionRequestDialog dialog;

    PermissionConfirmClickListener(PermissionRequestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.listener != null) {
            PermissionCallback listener = this.dialog.listener;
            // The flag is true when the permissions list is null or empty; for example, an empty
            // list gives onConfirm(true).
            listener.onConfirm(this.dialog.permissions == null || this.dialog.permissions.isEmpty());
        }
        // This step runs whether or not a listener was notified.
        PermissionRequestDialog.access$900(this.dialog, this.dialog.callback);
    }
}
