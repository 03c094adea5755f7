/*
 * Shows a yes/no dialog with the given text and passes the answer to a download-confirm callback.
 * The dialog is its own click and cancel listener, so the positive button reports confirm, while
 * the negative button or cancelling the dialog (for example with back) report cancel.
 */
package com.demo.kuky.thirdadpart;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;

/**
 * Asks before an ad download starts: confirm passes the choice on, cancel or back refuses it.
 */
final class PrivacyConfirmDialog extends AlertDialog implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    private final DownloadConfirmCallBack callBack;

    PrivacyConfirmDialog(Context context, String info, DownloadConfirmCallBack callBack) {
        super(context);
        this.callBack = callBack;
        setMessage(info);
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), this);
        setOnCancelListener(this);
        setOnShowListener(new DialogNoAnimationListener(this));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button other than the positive one counts as cancel.
        if (which == BUTTON_POSITIVE) callBack.onConfirm();
        else callBack.onCancel();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        callBack.onCancel();
    }
}
