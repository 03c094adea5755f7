/*
 * Opens the user agreement from settings in WebDetailsActivity, loading AppUrls.agreementUrl under
 * a fixed title.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.view.View;

import com.cyrilio.calendar.AppUrls;
import com.cyrilio.calendar.views.activity.WebDetailsActivity;
import com.cyrilio.calendar.views.activity.WebDetailsNavigator;

final class UserAgreementClickListener implements View.OnClickListener {

    final SettingsFragment fragment;


    UserAgreementClickListener(SettingsFragment settingsFragment) {
        super();
        this.fragment = settingsFragment;
    }


    @Override
    public final void onClick(View view) {
        WebDetailsNavigator webDetailsNavigator;
        Context context;
        webDetailsNavigator = WebDetailsActivity.Companion;
        // requireContext throws IllegalStateException when the fragment is detached, so the page
        // is never started without a context.
        context = fragment.requireContext();
        webDetailsNavigator.start(context, AppUrls.agreementUrl, "用户协议");
    }
}
