/*
 * Sets up the end picker's custom layout for CreateRemindFragment. It wires the cancel, ensure and
 * lunar-switch handlers, styles the end-by-time and never-stop options from the fragment's current
 * RecurrenceEndType, and attaches listeners that change that type. The initial styling here and
 * the two option listeners apply the same color and background pairs. The options therefore look
 * identical whether the state came from the fragment or from a click.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrilio.calendar.R;

final class CustomRemindPickerSetup implements com.bigkoo.pickerview.listener.CustomListener {
    final CreateRemindFragment fragment;

    CustomRemindPickerSetup(CreateRemindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void customLayout(View v) {
      ((TextView) v.findViewById(R.id.cus_cancel_pick)).setOnClickListener(new RemindPickerCancelListener(this));

      ((TextView) v.findViewById(R.id.cus_ensure_pick)).setOnClickListener(new RemindPickerEnsureListener(this));

      ((CheckBox) v.findViewById(R.id.cus_lunar_switcher)).setOnCheckedChangeListener(new RemindLunarSwitchListener(this, v));

      // This row is looked up once and handed to both option listeners, so they show and hide the
      // same row.
      LinearLayout picker = (LinearLayout) v.findViewById(R.id.cycle_picker);

      // Only RECURRENCE_STOP shows the end-time row. NEVER_STOP, or any other value, takes the
      // else branch and hides it.
      if (CreateRemindFragment.getFrequency(fragment) == RecurrenceEndType.RECURRENCE_STOP) {
        ((TextView) v.findViewById(R.id.never_stop)).setTextColor(fragment.getResources().getColor(2131099708));
        ((TextView) v.findViewById(R.id.never_stop)).setBackgroundResource(2131231033);
        ((TextView) v.findViewById(R.id.end_by_time)).setTextColor(fragment.getResources().getColor(2131099714));
        ((TextView) v.findViewById(R.id.end_by_time)).setBackgroundResource(2131231042);
        picker.setVisibility(View.VISIBLE);
      } else {
        ((TextView) v.findViewById(R.id.end_by_time)).setTextColor(fragment.getResources().getColor(2131099708));
        ((TextView) v.findViewById(R.id.end_by_time)).setBackgroundResource(2131231033);
        ((TextView) v.findViewById(R.id.never_stop)).setTextColor(fragment.getResources().getColor(2131099714));
        ((TextView) v.findViewById(R.id.never_stop)).setBackgroundResource(2131231042);
        // INVISIBLE keeps the row's space in the layout, so the options above it do not shift.
        picker.setVisibility(View.INVISIBLE);
      }

      ((TextView) v.findViewById(R.id.end_by_time)).setOnClickListener(new RemindEndByTimeListener(this, v, picker));

      ((TextView) v.findViewById(R.id.never_stop)).setOnClickListener(new RemindNeverStopListener(this, v, picker));
    }
}
