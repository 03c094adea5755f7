/*
 * Handles a click on the end-by-time option. It records RECURRENCE_STOP on the remind fragment,
 * swaps the two options' color and background pairs, and reveals the end-time picker row.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrilio.calendar.R;

final class RemindEndByTimeListener implements View.OnClickListener {
    final CustomRemindPickerSetup setup;
    final View finalV;
    final LinearLayout picker;

    RemindEndByTimeListener(CustomRemindPickerSetup setup, View finalV, LinearLayout picker) {
        this.setup = setup;
        this.finalV = finalV;
        this.picker = picker;
    }

    @Override
    public final void onClick(View x) {
        // The frequency is stored first, so CustomRemindPickerSetup styles this option as selected
        // the next time its layout is set up.
        CreateRemindFragment.setFrequency(setup.fragment, RecurrenceEndType.RECURRENCE_STOP);
        ((TextView) finalV.findViewById(R.id.never_stop)).setTextColor(setup.fragment.getResources().getColor(2131099708));
        ((TextView) finalV.findViewById(R.id.never_stop)).setBackgroundResource(2131231033);
        ((TextView) finalV.findViewById(R.id.end_by_time)).setTextColor(setup.fragment.getResources().getColor(2131099714));
        ((TextView) finalV.findViewById(R.id.end_by_time)).setBackgroundResource(2131231042);
        // Showing the row here mirrors the RECURRENCE_STOP branch of CustomRemindPickerSetup, so a
        // click produces the same state as the initial setup.
        picker.setVisibility(View.VISIBLE);
    }
}
