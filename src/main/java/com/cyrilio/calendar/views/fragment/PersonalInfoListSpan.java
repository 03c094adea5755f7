/*
 * A clickable text span that opens the personal information list page in WebDetailsActivity with
 * AppUrls.infoListUrl and a fixed title.
 */
package com.cyrilio.calendar.views.fragment;

import android.text.style.ClickableSpan;
import android.view.View;

import com.cyrilio.calendar.AppUrls;
import com.cyrilio.calendar.views.activity.WebDetailsActivity;

class PersonalInfoListSpan extends ClickableSpan {
    final PermissionRequestDialog dialog;

    PersonalInfoListSpan(PermissionRequestDialog this$0) {
        this.dialog = this$0;
    }

    @Override
    public void onClick(View widget) {
        // getContext() is null when the dialog is not attached, and the click then does nothing;
        // the other two spans call requireContext() instead.
        if (this.dialog.getContext() != null) {
            WebDetailsActivity.Companion.start(this.dialog.getContext(), AppUrls.infoListUrl, "个人信息清单");
        }
    }
}
