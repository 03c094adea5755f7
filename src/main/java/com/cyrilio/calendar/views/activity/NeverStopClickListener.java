/*
 * Handles a tap on the never-stop option. It switches UpdateReminderActivity's recurrence end type
 * to NEVER_STOP and gives never_stop the colour and background that EndByTimeClickListener gives
 * end_by_time. It then hides the end-time picker row.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.views.fragment.RecurrenceEndType;

import kotlin.jvm.internal.Intrinsics;

final class NeverStopClickListener implements View.OnClickListener {
    private final ReminderPickerInitializer parent;
    private final LinearLayout picker;
    private final View view;

    NeverStopClickListener(ReminderPickerInitializer parent, View view, LinearLayout picker) {
        this.parent = parent;
        this.view = view;
        this.picker = picker;
    }

    @Override
    public final void onClick(View it) {
        // The type is stored first so that ReminderPickerInitializer's initial styling matches
        // this choice when the layout is built again.
        UpdateReminderActivity.setRecurrenceType(parent.activity, RecurrenceEndType.NEVER_STOP);
        ((TextView) view.findViewById(R.id.end_by_time)).setTextColor(parent.activity.getResources().getColor(2131099708));
        ((TextView) view.findViewById(R.id.end_by_time)).setBackgroundResource(2131231033);
        ((TextView) view.findViewById(R.id.never_stop)).setTextColor(parent.activity.getResources().getColor(2131099714));
        ((TextView) view.findViewById(R.id.never_stop)).setBackgroundResource(2131231042);
        Intrinsics.checkExpressionValueIsNotNull(picker, "picker");
        // INVISIBLE rather than GONE keeps the row's space, so switching between the two options
        // does not shift the layout.
        picker.setVisibility(View.INVISIBLE);
    }
}
