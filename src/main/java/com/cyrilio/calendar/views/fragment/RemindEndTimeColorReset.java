/*
 * On dismiss, sets remind_end_time to the same color and background pair that RemindTimeColorReset
 * and RemindFreqColorReset apply. This replaces the pair RemindEndTimeClick set.
 */
package com.cyrilio.calendar.views.fragment;

import android.widget.TextView;

import com.cyrilio.calendar.R;

final class RemindEndTimeColorReset implements com.bigkoo.pickerview.listener.OnDismissListener {
    final CreateRemindFragment fragment;

    RemindEndTimeColorReset(CreateRemindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(Object o) {
      ((TextView) fragment.findCachedView(R.id.remind_end_time)).setTextColor(fragment.getResources().getColor(2131099708));
      ((TextView) fragment.findCachedView(R.id.remind_end_time)).setBackgroundResource(2131231056);
    }
}
