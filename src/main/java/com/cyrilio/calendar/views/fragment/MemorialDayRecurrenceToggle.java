/*
 * Toggles the fragment's recurrence flag on each click and restyles the need_memory_recurrence
 * view to match.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;

/**
 * 是否重复
 */
final class MemorialDayRecurrenceToggle implements View.OnClickListener {
    final CreateMemorialDayFragment fragment;

    MemorialDayRecurrenceToggle(CreateMemorialDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The flag is flipped first and then read back, so the branch below styles for the new
        // value. For example, false becomes true and receives the first color and background pair.
        CreateMemorialDayFragment.access$setNeedMemoryRecurrence(fragment, !CreateMemorialDayFragment.access$getNeedMemoryRecurrence(fragment));
        // These true and false pairs are the same ones MemorialDayRemindToggle uses, so both
        // toggles look alike in each state.
        if (CreateMemorialDayFragment.access$getNeedMemoryRecurrence(fragment)) {
            ((TextView) fragment._$_findCachedViewById(R.id.need_memory_recurrence)).setTextColor(fragment.getResources().getColor(2131099714));
            ((TextView) fragment._$_findCachedViewById(R.id.need_memory_recurrence)).setBackgroundResource(2131231044);
        } else {
            ((TextView) fragment._$_findCachedViewById(R.id.need_memory_recurrence)).setTextColor(fragment.getResources().getColor(2131099708));
            ((TextView) fragment._$_findCachedViewById(R.id.need_memory_recurrence)).setBackgroundResource(2131231056);
        }
    }
}
