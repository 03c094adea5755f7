/*
 * Saves each switch change at once, then shows a non-cancelable dialog. The dialog says the app
 * must be closed and reopened for the personalized-ad setting to take effect.
 */
package com.demo.kuky.thirdadpart;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog.Builder;
import android.widget.CompoundButton;

final class PrivacySwitchListener implements CompoundButton.OnCheckedChangeListener {
   final AdAgreePrivacyStrategySettingsActivity activity;

   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      AdPreferences.instance.setBoolean((Context)this.activity, "com.ad.qq.agree_privacy_strategy", isChecked);
      // The value is already stored, so the negative button only closes the dialog and keeps the
      // new setting. The positive button hands off to PrivacyConfirmClickListener.
      Dialog dialog = (new Builder((Context)this.activity)).setCancelable(false).setTitle((CharSequence)"提示").setMessage((CharSequence)"需要关闭应用并重新打开，个性化广告的设置才能生效，是否马上关闭应用？").setPositiveButton((CharSequence)"马上关闭", (DialogInterface.OnClickListener)(new PrivacyConfirmClickListener(this))).setNegativeButton((CharSequence)"暂不关闭", (DialogInterface.OnClickListener)DismissClickListener.instance).create();
      dialog.show();
   }

   PrivacySwitchListener(AdAgreePrivacyStrategySettingsActivity activity) {
      this.activity = activity;
   }
}
