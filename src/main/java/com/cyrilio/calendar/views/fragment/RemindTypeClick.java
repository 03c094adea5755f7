/*
 * On click, passes the activity and view to KeyboardUtils.hideSoftInput, shows the fragment's type
 * selector under the tag remind_type, and gives remind_type the same color and background pair
 * used by the other remind fields.
 */
package com.cyrilio.calendar.views.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.dallaza.base.android.kotlin.util.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class RemindTypeClick implements View.OnClickListener {
    final CreateRemindFragment fragment;

    RemindTypeClick(CreateRemindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            // Without an activity, this check throws NullPointerException before the keyboard call
            // runs.
            Intrinsics.throwNpe();
        }
        KeyboardUtils.hideSoftInput(activity, v);
        // Using getChildFragmentManager places the selector in this fragment's own fragment
        // manager rather than the activity's.
        CreateRemindFragment.typeSelectorOf(fragment).show(fragment.getChildFragmentManager(), "remind_type");
        ((TextView) fragment.findCachedView(R.id.remind_type)).setTextColor(fragment.getResources().getColor(2131099714));
        ((TextView) fragment.findCachedView(R.id.remind_type)).setBackgroundResource(2131231046);
    }
}
