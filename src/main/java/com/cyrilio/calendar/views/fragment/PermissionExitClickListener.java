package com.cyrilio.calendar.views.fragment;

import android.view.View;

import java.util.ArrayList;

/**
 * The exit button handler first dismisses the dialog. In innerMode it reports an empty list to the
 * callback; otherwise it finishes every activity that AppManager tracks and ends the process.
 */
class PermissionExitClickListener implements View.OnClickListener {
    final PermissionRequestDialog dialog;

    PermissionExitClickListener(PermissionRequestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        if (this.dialog.innerMode) {
            this.dialog.callback.onResult(new ArrayList<String>());
        } else {
            com.dallaza.base.android.kotlin.AppManager.finishAll();
            // System.exit(0) stops the process, so nothing queued after this point runs.
            System.exit(0);
        }
    }
}
