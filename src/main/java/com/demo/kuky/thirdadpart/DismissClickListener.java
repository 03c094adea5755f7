/*
 * Shared, stateless click listener that only dismisses its dialog. PrivacySwitchListener uses it
 * for the negative button.
 */
package com.demo.kuky.thirdadpart;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
   public static final DismissClickListener instance = new DismissClickListener();

   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
