/*
 * Opens the personal information list from settings in WebDetailsActivity, loading
 * AppUrls.infoListUrl under a fixed title.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.view.View;

import com.cyrilio.calendar.AppUrls;
import com.cyrilio.calendar.views.activity.WebDetailsActivity;
import com.cyrilio.calendar.views.activity.WebDetailsNavigator;

final class PersonalInfoClickListener implements View.OnClickListener {

    final SettingsFragment fragment;


    PersonalInfoClickListener(SettingsFragment settingsFragment) {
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
        webDetailsNavigator.start(context, AppUrls.infoListUrl, "个人信息清单");
    }
}
