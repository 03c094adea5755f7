/*
 * Click handler for a settings entry: it asks the settings fragment to open the ad privacy
 * settings activity, then sets that activity's shared companion callback to an ExitAppAction,
 * which finishes all activities and exits the process.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;

import com.demo.kuky.thirdadpart.AdAgreePrivacyStrategySettingsActivity;

final class AdPrivacySettingsClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    AdPrivacySettingsClickListener(SettingsFragment settingsFragment) {
        super();
        this.fragment = settingsFragment;
    }


    @Override
    public final void onClick(View view) {
        fragment.navigateTo(AdAgreePrivacyStrategySettingsActivity.class);
        AdAgreePrivacyStrategySettingsActivity.companion.setCallback(new ExitAppAction());
    }
}
