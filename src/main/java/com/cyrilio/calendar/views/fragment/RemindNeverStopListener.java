/*
 * Handles a click on the never-stop option. It records NEVER_STOP on the remind fragment, swaps
 * the two options' color and background pairs, and hides the end-time picker row.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrilio.calendar.R;

final class RemindNeverStopListener implements View.OnClickListener {
    final CustomRemindPickerSetup setup;
    final View finalV1;
    final LinearLayout picker;

    RemindNeverStopListener(CustomRemindPickerSetup setup, View finalV1, LinearLayout picker) {
        this.setup = setup;
        this.finalV1 = finalV1;
        this.picker = picker;
    }

    @Override
    public final void onClick(View x) {
        // Storing the type here makes CustomRemindPickerSetup take its else branch on the next
        // setup, which matches this click's styling.
        CreateRemindFragment.setFrequency(setup.fragment, RecurrenceEndType.NEVER_STOP);
        ((TextView) finalV1.findViewById(R.id.end_by_time)).setTextColor(setup.fragment.getResources().getColor(2131099708));
        ((TextView) finalV1.findViewById(R.id.end_by_time)).setBackgroundResource(2131231033);
        ((TextView) finalV1.findViewById(R.id.never_stop)).setTextColor(setup.fragment.getResources().getColor(2131099714));
        ((TextView) finalV1.findViewById(R.id.never_stop)).setBackgroundResource(2131231042);
        // INVISIBLE hides the row but keeps its space, unlike GONE, so the options do not move
        // when the row is toggled.
        picker.setVisibility(View.INVISIBLE);
    }
}
