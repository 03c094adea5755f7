/*
 * Clears the window animations of a PrivacyConfirmDialog when it is shown.
 */
package com.demo.kuky.thirdadpart;

import android.content.DialogInterface;
import android.view.Window;

class DialogNoAnimationListener implements DialogInterface.OnShowListener {
    final PrivacyConfirmDialog dialog;

    DialogNoAnimationListener(PrivacyConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        try {
            Window window = dialog.getWindow();
            if (window == null) return;
            // Style resource 0 means no animation; any throwable is printed rather than rethrown,
            // so showing continues.
            window.setWindowAnimations(0);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
