/*
 * Click handler that asks the held ChineseLunarFragment to navigate to
 * AuspiciousInquiriesActivity; it keeps no other state and ignores which view was clicked.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;

import com.cyrilio.calendar.views.activity.AuspiciousInquiriesActivity;

final class AuspiciousInquiriesClickListener implements View.OnClickListener {
    final ChineseLunarFragment fragment;

    AuspiciousInquiriesClickListener(ChineseLunarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.navigateTo(AuspiciousInquiriesActivity.class);
    }
}
