/*
 * Settings screen with one switch tied to the "com.ad.qq.agree_privacy_strategy" preference.
 * Toggling the switch saves the value and offers to close the app. A static callback, also
 * reachable through companion, runs when the user accepts.
 */
package com.demo.kuky.thirdadpart;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.cyrilio.calendar.R;

public final class AdAgreePrivacyStrategySettingsActivity extends AppCompatActivity {
   public static final SettingsCompanion companion = new SettingsCompanion((kotlin.jvm.internal.DefaultConstructorMarker)null);
   /**
    * This field is static, so it outlives any one activity and stays set until replaced.
    * PrivacyConfirmClickListener reads it after finishing the activity.
    */
   private static AdActionCallback callback;

   public static final void setCallback(AdActionCallback callback) {
      AdAgreePrivacyStrategySettingsActivity.callback = callback;
   }

   public static final AdActionCallback getCallback() {
      return callback;
   }

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(LayoutResources.activityLayout);
      Toolbar toolbar = (Toolbar)this.findViewById(R.id.ad_toolbar);
      // Below API 21 the toolbar is not installed as the action bar, so getSupportActionBar() may
      // return null; hence the check below.
      if (Build.VERSION.SDK_INT >= 21) {
         this.setSupportActionBar(toolbar);
      }

      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      Switch switchView = (Switch)this.findViewById(R.id.ad_switch);
      boolean defVal = true;
      // If nothing is stored yet, the switch starts checked, because true is passed as the
      // default.
      boolean checked = AdPreferences.instance.getBoolean((Context)this, "com.ad.qq.agree_privacy_strategy", defVal);
      switchView.setChecked(checked);
      CompoundButton.OnCheckedChangeListener listener = new PrivacySwitchListener(this);
      // The listener is attached only after setChecked. Otherwise, restoring the stored state
      // would write it back and open the restart dialog.
      switchView.setOnCheckedChangeListener(listener);
   }

   public boolean onOptionsItemSelected(MenuItem item) {
      if (item != null) {
         int itemId = item.getItemId();
         if (itemId == 16908332) {
            this.onBackPressed();
         }
      }

      // Returns true for every item, null included, so no selection reaches the default handling.
      // Only the one fixed id triggers onBackPressed.
      return true;
   }
}
