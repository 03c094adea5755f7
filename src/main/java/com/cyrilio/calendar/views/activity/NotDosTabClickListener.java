/*
 * Moves the auspicious-inquiry screen from its can-do tab to its not-do tab. It shows the not-do
 * fragment, swaps the two tabs' text colours and backgrounds, and scrolls that fragment's list to
 * the top.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;

final class NotDosTabClickListener implements View.OnClickListener {
    final AuspiciousInquiriesActivity activity;

    NotDosTabClickListener(AuspiciousInquiriesActivity auspiciousInquiriesActivity) {
        this.activity = auspiciousInquiriesActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only a click made while the state is CAN_DO does anything. Clicking while already on
        // NOT_DO leaves the fragment, the tab styling and the scroll position untouched.
        if (AuspiciousInquiriesActivity.getTabState(this.activity) == ActionPermission.CAN_DO) {
            AuspiciousInquiriesActivity.setTabState(this.activity, ActionPermission.NOT_DO);
            // The fragment is swapped first, then the styling. The not-do tab takes the first
            // colour and background pair and the can-do tab takes the second, so keep the two
            // pairs in step when changing either tab's look.
            AuspiciousInquiriesActivity auspiciousInquiriesActivity = this.activity;
            AuspiciousInquiriesActivity.showFragment(auspiciousInquiriesActivity, AuspiciousInquiriesActivity.getNotDoFragment(auspiciousInquiriesActivity), 2130771982, 2130771981);
            ((TextView) this.activity.getView(R.id.not_dos_tab)).setTextColor(this.activity.getResources().getColor(2131099703));
            ((TextView) this.activity.getView(R.id.not_dos_tab)).setBackgroundResource(2131230823);
            ((TextView) this.activity.getView(R.id.can_dos_tab)).setTextColor(this.activity.getResources().getColor(2131099714));
            ((TextView) this.activity.getView(R.id.can_dos_tab)).setBackgroundResource(2131230821);
            // The list goes back to its top only after the fragment and tab styling are swapped.
            AuspiciousInquiriesActivity.getNotDoFragment(this.activity).scrollToTop();
        }
    }
}
