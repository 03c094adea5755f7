/*
 * On dismiss, returns remind_time to the color and background pair shared by the reset classes.
 * This undoes the pair RemindTimeClick set.
 */
package com.cyrilio.calendar.views.fragment;

import android.widget.TextView;

import com.cyrilio.calendar.R;

final class RemindTimeColorReset implements com.bigkoo.pickerview.listener.OnDismissListener {
    final CreateRemindFragment fragment;

    RemindTimeColorReset(CreateRemindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(Object o) {
      ((TextView) fragment.findCachedView(R.id.remind_time)).setTextColor(fragment.getResources().getColor(2131099708));
      ((TextView) fragment.findCachedView(R.id.remind_time)).setBackgroundResource(2131231056);
    }
}
