/*
 * Applies a date picked on the lunar screen to ChineseLunarFragment, then sets the in and out
 * animations on the fragment's switcher view.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.TextSwitcher;

import com.cyrilio.calendar.R;

import java.util.Date;

final class ChineseLunarDatePickListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    final ChineseLunarFragment fragment;

    ChineseLunarDatePickListener(ChineseLunarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        int[] dateParts = ChineseLunarFragment.splitDate(fragment, date);
        // The month reaches updateDate one lower than splitDate returns it, so a month part of 5
        // arrives as 4.
        ChineseLunarFragment.updateDate(fragment, dateParts[0], dateParts[1] - 1, dateParts[2]);
        TextSwitcher switcher = (TextSwitcher) fragment._$_findCachedViewById(R.id.switcher);
        // Both animations are set on the same switcher view, which is looked up twice through the
        // fragment's view cache.
        switcher.setInAnimation(fragment.getActivity(), 2130771986);
        TextSwitcher outSwitcher = (TextSwitcher) fragment._$_findCachedViewById(R.id.switcher);
        outSwitcher.setOutAnimation(fragment.getActivity(), 2130771985);
    }
}
