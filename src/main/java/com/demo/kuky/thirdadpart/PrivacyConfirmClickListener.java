/*
 * Positive-button handler of the restart dialog. It dismisses the dialog, finishes the settings
 * activity, then runs the static callback if one is set at click time.
 */
package com.demo.kuky.thirdadpart;

import android.content.DialogInterface;

final class PrivacyConfirmClickListener implements DialogInterface.OnClickListener {
   final PrivacySwitchListener listener;

   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      this.listener.activity.finish();
      AdActionCallback callback = AdAgreePrivacyStrategySettingsActivity.companion.getCallback();
      if (callback != null) {
         callback.onAction();
      }

   }

   PrivacyConfirmClickListener(PrivacySwitchListener listener) {
      this.listener = listener;
   }
}
