/*
 * Toggles the fragment's remind flag on each click and restyles the need_remind_memory view to
 * match.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;

/**
 * 是否需要提醒
 */
final class MemorialDayRemindToggle implements View.OnClickListener {
    final CreateMemorialDayFragment fragment;

    MemorialDayRemindToggle(CreateMemorialDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The flag is written before it is read, so the styling follows the new value. For
        // example, true becomes false and receives the second pair.
        CreateMemorialDayFragment.access$setNeedRemindMemory(fragment, !CreateMemorialDayFragment.access$getNeedRemindMemory(fragment));
        // These pairs match those in MemorialDayRecurrenceToggle, so both switches share one look
        // per state.
        if (CreateMemorialDayFragment.access$getNeedRemindMemory(fragment)) {
            ((TextView) fragment._$_findCachedViewById(R.id.need_remind_memory)).setTextColor(fragment.getResources().getColor(2131099714));
            ((TextView) fragment._$_findCachedViewById(R.id.need_remind_memory)).setBackgroundResource(2131231044);
        } else {
            ((TextView) fragment._$_findCachedViewById(R.id.need_remind_memory)).setTextColor(fragment.getResources().getColor(2131099708));
            ((TextView) fragment._$_findCachedViewById(R.id.need_remind_memory)).setBackgroundResource(2131231056);
        }
    }
}
