/*
 * Wires the picker's custom layout once it is inflated. The ensure_pick button returns the data
 * and closes, cancel_pick only closes, and lunar_switcher toggles lunar mode. Each listener
 * receives this binder to reach the fragment's picker.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyrilio.calendar.R;

import kotlin.jvm.internal.Intrinsics;

final class PerpetualPickerBinder implements com.bigkoo.pickerview.listener.CustomListener {
    final PerpetualCalendarFragment fragment;

    PerpetualPickerBinder(PerpetualCalendarFragment this$0) {
        this.fragment = this$0;
    }

    @Override
    public final void customLayout(View v) {
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        TextView pickButton = (TextView) v.findViewById(R.id.ensure_pick);
        pickButton.setOnClickListener(new PerpetualEnsurePickClickListener(this));
        pickButton = (TextView) v.findViewById(R.id.cancel_pick);
        pickButton.setOnClickListener(new PerpetualCancelPickClickListener(this));
        CheckBox lunarSwitcher = (CheckBox) v.findViewById(R.id.lunar_switcher);
        // The layout view v is passed along because applyWeights in the switch listener works on
        // it.
        lunarSwitcher.setOnCheckedChangeListener(new PerpetualLunarSwitchListener(this, v));
    }
}
