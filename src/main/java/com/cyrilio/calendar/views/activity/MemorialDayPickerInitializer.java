/*
 * Wires the custom layout of the memorial day picker. The ensure and cancel labels get listeners
 * that confirm or dismiss the picker, and the lunar checkbox gets a listener that toggles lunar
 * mode. Each listener receives this initializer and reaches the activity through its activity
 * field.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.cyrilio.calendar.R;

import kotlin.jvm.internal.Intrinsics;

final class MemorialDayPickerInitializer implements CustomListener {
    /**
     * Package-visible so the listeners built here can reach the activity.
     */
    final UpdateMemorialDayActivity activity;

    MemorialDayPickerInitializer(UpdateMemorialDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void customLayout(View v) {
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        View ensure = v.findViewById(R.id.ensure_pick);
        ((TextView) ensure).setOnClickListener(new MemorialDayEnsurePickClickListener(this));
        View cancel = v.findViewById(R.id.cancel_pick);
        ((TextView) cancel).setOnClickListener(new MemorialDayCancelPickClickListener(this));
        View lunarSwitch = v.findViewById(R.id.lunar_switcher);
        ((CheckBox) lunarSwitch).setOnCheckedChangeListener(new MemorialDayLunarSwitchListener(this, v));
    }
}
