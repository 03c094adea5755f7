/*
 * Wires the birthday picker's custom layout. The confirm text view, the cancel text view and the
 * lunar checkbox each get a listener that reaches the activity through this object's activity
 * field.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.cyrilio.calendar.R;

final class BirthdayPickerInitializer implements CustomListener {
    final UpdateBirthdayActivity activity;

    BirthdayPickerInitializer(UpdateBirthdayActivity updateBirthdayActivity) {
        this.activity = updateBirthdayActivity;
    }

    @Override
    public final void customLayout(View view) {
        ((TextView) view.findViewById(R.id.ensure_pick)).setOnClickListener(new BirthdayPickerConfirmListener(this));
        ((TextView) view.findViewById(R.id.cancel_pick)).setOnClickListener(new BirthdayPickerCancelListener(this));
        ((CheckBox) view.findViewById(R.id.lunar_switcher)).setOnCheckedChangeListener(new LunarSwitchListener3(this, view));
    }
}
