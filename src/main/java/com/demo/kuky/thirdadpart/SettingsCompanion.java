/*
 * Instance-style front for the settings activity's static callback, reached through its companion
 * field. Both accessors forward to the static ones.
 */
package com.demo.kuky.thirdadpart;

public final class SettingsCompanion {
   public final AdActionCallback getCallback() {
      return AdAgreePrivacyStrategySettingsActivity.getCallback();
   }

   public final void setCallback(AdActionCallback value) {
      AdAgreePrivacyStrategySettingsActivity.setCallback(value);
   }

   private SettingsCompanion() {
   }

   public SettingsCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
   }
}
