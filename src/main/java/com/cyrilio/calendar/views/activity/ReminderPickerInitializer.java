/*
 * Wires the custom layout of the reminder's end-time picker. The cancel, ensure and lunar controls
 * get listeners that act on the activity's end picker. The two recurrence-end labels are styled
 * from the activity's current recurrence type, and each label gets a listener that updates that
 * type and restyles both labels. This initial styling uses the same colour and background pairs as
 * EndByTimeClickListener and NeverStopClickListener, so all three must change together.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.views.fragment.RecurrenceEndType;

import kotlin.jvm.internal.Intrinsics;

final class ReminderPickerInitializer implements CustomListener {
    /**
     * Package-visible so the listeners built here can reach the activity.
     */
    final UpdateReminderActivity activity;

    ReminderPickerInitializer(UpdateReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void customLayout(View v) {
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        View cancel = v.findViewById(R.id.cus_cancel_pick);
        ((TextView) cancel).setOnClickListener(new ReminderCancelPickClickListener(this));
        View ensure = v.findViewById(R.id.cus_ensure_pick);
        ((TextView) ensure).setOnClickListener(new ReminderEnsurePickClickListener(this));
        View lunarSwitch = v.findViewById(R.id.cus_lunar_switcher);
        ((CheckBox) lunarSwitch).setOnCheckedChangeListener(new ReminderLunarSwitchListener(this, v));
        // The row is looked up once and shared by both label listeners, which show or hide it.
        LinearLayout picker = v.findViewById(R.id.recurrence_time_picker);
        // Only RECURRENCE_STOP shows the picker row. Any other type, including NEVER_STOP, takes
        // the else branch and hides the row.
        if (UpdateReminderActivity.getRecurrenceType(activity) == RecurrenceEndType.RECURRENCE_STOP) {
            ((TextView) v.findViewById(R.id.never_stop)).setTextColor(activity.getResources().getColor(2131099708));
            ((TextView) v.findViewById(R.id.never_stop)).setBackgroundResource(2131231033);
            ((TextView) v.findViewById(R.id.end_by_time)).setTextColor(activity.getResources().getColor(2131099714));
            ((TextView) v.findViewById(R.id.end_by_time)).setBackgroundResource(2131231042);
            Intrinsics.checkExpressionValueIsNotNull(picker, "picker");
            picker.setVisibility(View.VISIBLE);
        } else {
            ((TextView) v.findViewById(R.id.end_by_time)).setTextColor(activity.getResources().getColor(2131099708));
            ((TextView) v.findViewById(R.id.end_by_time)).setBackgroundResource(2131231033);
            ((TextView) v.findViewById(R.id.never_stop)).setTextColor(activity.getResources().getColor(2131099714));
            ((TextView) v.findViewById(R.id.never_stop)).setBackgroundResource(2131231042);
            Intrinsics.checkExpressionValueIsNotNull(picker, "picker");
            picker.setVisibility(View.INVISIBLE);
        }
        // The label listeners are attached after the initial styling. Each captures v so it
        // restyles these same labels.
        TextView endByTime = v.findViewById(R.id.end_by_time);
        endByTime.setOnClickListener(new EndByTimeClickListener(this, v, picker));
        TextView neverStop = v.findViewById(R.id.never_stop);
        neverStop.setOnClickListener(new NeverStopClickListener(this, v, picker));
    }
}
