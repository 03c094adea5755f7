/*
 * Wires the ensure, cancel and lunar-switch controls in a picker's custom layout. The listeners
 * act on the fragment's start picker through this setup object.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyrilio.calendar.R;

final class RemindPickerSetup implements com.bigkoo.pickerview.listener.CustomListener {
    final CreateRemindFragment fragment;

    RemindPickerSetup(CreateRemindFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each cast assumes the id exists in this layout with the shown widget type. A missing id
     * fails with NullPointerException when its listener is set.
     */
    @Override
    public final void customLayout(View v) {
      ((TextView) v.findViewById(R.id.ensure_pick)).setOnClickListener(new RemindPickerEnsureClick(this));

      ((TextView) v.findViewById(R.id.cancel_pick)).setOnClickListener(new RemindPickerCancelClick(this));

      ((CheckBox) v.findViewById(R.id.lunar_switcher)).setOnCheckedChangeListener(new RemindLunarSwitchChange(this, v));
    }
}
