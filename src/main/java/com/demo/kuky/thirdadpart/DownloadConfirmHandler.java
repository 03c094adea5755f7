/*
 * Shared listener that answers a download-confirm request by showing a PrivacyConfirmDialog built
 * from the activity, the string and the callback. The int argument is unused, and the outcome is
 * left to that dialog.
 */
package com.demo.kuky.thirdadpart;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

final class DownloadConfirmHandler implements DownloadConfirmListener {
   public static final DownloadConfirmHandler instance = new DownloadConfirmHandler();

   public final void onDownloadConfirm(Activity activity, int i, String s, DownloadConfirmCallBack downloadConfirmCallBack) {
      Context context = (Context)activity;
      PrivacyConfirmDialog dialog = new PrivacyConfirmDialog(context, s, downloadConfirmCallBack);
      dialog.show();
   }
}
