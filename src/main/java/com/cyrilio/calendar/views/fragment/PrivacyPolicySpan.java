/*
 * A clickable text span that opens AppUrls.privacyUrl in WebDetailsActivity with a fixed title.
 */
package com.cyrilio.calendar.views.fragment;

import android.text.style.ClickableSpan;
import android.view.View;

import com.cyrilio.calendar.AppUrls;
import com.cyrilio.calendar.views.activity.WebDetailsActivity;

class PrivacyPolicySpan extends ClickableSpan {
    final PermissionRequestDialog dialog;

    PrivacyPolicySpan(PermissionRequestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        // requireContext() throws IllegalStateException if the dialog is not attached to a context
        // when the span is clicked.
        WebDetailsActivity.Companion.start(this.dialog.requireContext(), AppUrls.privacyUrl, "隐私政策");
    }
}
