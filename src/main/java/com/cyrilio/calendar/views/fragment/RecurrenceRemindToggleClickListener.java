/*
 * Flips the recurrence-remind flag stored on CreateBirthdayFragment on each click and restyles the
 * need_remind_recurrence label to match. The flag is read back after the flip, and the same color
 * and background resources as the birthday-remind toggle are used, so both labels look alike in
 * each state.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;

final class RecurrenceRemindToggleClickListener implements View.OnClickListener {
    final CreateBirthdayFragment fragment;

    RecurrenceRemindToggleClickListener(CreateBirthdayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The toggle comes first and the branch below reads the new value, so a flag that was true
        // ends up false and the label gets the off styling.
        CreateBirthdayFragment.access$setNeedRemindRecurrence(fragment, !CreateBirthdayFragment.access$getNeedRemindRecurrence(fragment));
        if (CreateBirthdayFragment.access$getNeedRemindRecurrence(fragment)) {
            ((TextView) fragment._$_findCachedViewById(R.id.need_remind_recurrence)).setTextColor(fragment.getResources().getColor(2131099714));
            ((TextView) fragment._$_findCachedViewById(R.id.need_remind_recurrence)).setBackgroundResource(2131231044);
        } else {
            ((TextView) fragment._$_findCachedViewById(R.id.need_remind_recurrence)).setTextColor(fragment.getResources().getColor(2131099708));
            ((TextView) fragment._$_findCachedViewById(R.id.need_remind_recurrence)).setBackgroundResource(2131231056);
        }
    }

}
