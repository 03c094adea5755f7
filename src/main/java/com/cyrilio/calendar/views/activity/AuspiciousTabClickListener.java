/*
 * Click handler that switches the auspicious-inquiries screen to its can-do tab. When the
 * activity's tab state is NOT_DO, it records CAN_DO and shows the can-do fragment. It then swaps
 * text colour and background between the two tab views and scrolls that fragment back to the top.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

final class AuspiciousTabClickListener implements View.OnClickListener {
    final AuspiciousInquiriesActivity activity;

    AuspiciousTabClickListener(AuspiciousInquiriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A click while the state is already CAN_DO does nothing, so the fragment is not shown
        // again and the tab styling is not reapplied.
        if (AuspiciousInquiriesActivity.getTabState(this.activity) == ActionPermission.NOT_DO) {
            AuspiciousInquiriesActivity.setTabState(this.activity, ActionPermission.CAN_DO);
            // The state is set before the fragment is shown, so anything reading the tab state
            // during the switch already sees CAN_DO.
            AuspiciousInquiriesActivity.showFragment(this.activity, (BaseFragment) AuspiciousInquiriesActivity.getCanDoFragment(this.activity), 2130771980, 2130771983);
            ((TextView) this.activity.getView(R.id.can_dos_tab)).setTextColor(this.activity.getResources().getColor(2131099703));
            ((TextView) this.activity.getView(R.id.can_dos_tab)).setBackgroundResource(2131230820);
            ((TextView) this.activity.getView(R.id.not_dos_tab)).setTextColor(this.activity.getResources().getColor(2131099714));
            ((TextView) this.activity.getView(R.id.not_dos_tab)).setBackgroundResource(2131230824);
            // Scrolling after the switch makes the list start at its top whenever the tab is
            // entered from NOT_DO.
            AuspiciousInquiriesActivity.getCanDoFragment(this.activity).scrollToTop();
        }
    }
}
