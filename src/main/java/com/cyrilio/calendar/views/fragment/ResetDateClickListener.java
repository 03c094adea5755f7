/*
 * Click handler that reloads the fragment on its current year, month and day. It picks the
 * switcher animations from the expanded flag that the next-day and previous-day listeners set.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextSwitcher;

import kotlin.jvm.internal.Intrinsics;

import com.cyrilio.calendar.R;

final class ResetDateClickListener implements View.OnClickListener {
    final ChineseLunarFragment fragment;

    ResetDateClickListener(ChineseLunarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Unlike the day listeners, this leaves the expanded flag unchanged, so repeated resets
        // keep the same animations.
        ChineseLunarFragment.loadDate(this.fragment, ChineseLunarFragment.getCurrentYear(this.fragment), ChineseLunarFragment.getCurrentMonth(this.fragment), ChineseLunarFragment.getCurrentDay(this.fragment));
        TextSwitcher switcher = (TextSwitcher)this.fragment._$_findCachedViewById(R.id.switcher);
        FragmentActivity activity = this.fragment.getActivity();

        if (activity == null) {
            Intrinsics.throwNpe();
        }

        int animationId;

        // When the flag is set, the in and out pair matches PreviousMonthClickListener; otherwise
        // it matches NextMonthClickListener. For example, after a next-day click sets the flag to
        // true, a reset uses 2130771984 in and 2130771987 out.
        if (ChineseLunarFragment.isExpanded(this.fragment)) {
            animationId = 2130771984;
        } else {
            animationId = 2130771986;
        }

        switcher.setInAnimation((Context)activity, animationId);
        switcher = (TextSwitcher)this.fragment._$_findCachedViewById(R.id.switcher);
        activity = this.fragment.getActivity();

        if (activity == null) {
            Intrinsics.throwNpe();
        }

        if (ChineseLunarFragment.isExpanded(this.fragment)) {
            animationId = 2130771987;
        } else {
            animationId = 2130771985;
        }

        switcher.setOutAnimation((Context)activity, animationId);
    }
}
