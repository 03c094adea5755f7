/*
 * Wires the custom layout of the birthday date picker. Confirm, cancel and the lunar_switcher
 * checkbox each get a listener that reaches the fragment's picker through this object's fragment
 * field.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyrilio.calendar.R;

final class BirthdayDialogViewInitializer implements com.bigkoo.pickerview.listener.CustomListener {
    final CreateBirthdayFragment fragment;

    BirthdayDialogViewInitializer(CreateBirthdayFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The root view v goes to the lunar listener so that TimePickerHelper.applyWeights can act on
     * this same layout.
     */
    @Override
    public final void customLayout(View v) {
        ((TextView) v.findViewById(R.id.ensure_pick)).setOnClickListener(new BirthdayEnsureClickListener(this));
        ((TextView) v.findViewById(R.id.cancel_pick)).setOnClickListener(new BirthdayCancelClickListener(this));
        ((CheckBox) v.findViewById(R.id.lunar_switcher))
                .setOnCheckedChangeListener(new BirthdayLunarCheckedListener(this, v));
    }
}
