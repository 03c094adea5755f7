/*
 * Custom-layout hook for the birthday picker. customLayout binds the confirm, cancel and lunar
 * checkbox views in the inflated layout to listeners, and each of them reaches the picker through
 * this object's activity field.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.cyrilio.calendar.R;

final class PickerLayoutListener implements com.bigkoo.pickerview.listener.CustomListener {
    final FortuneSettingsActivity activity;

    PickerLayoutListener(FortuneSettingsActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void customLayout(View v) {
        // Throws on a null root. The three casts assume the layout holds those ids with exactly
        // these view types.
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        ((TextView) v.findViewById(R.id.ensure_pick)).setOnClickListener((View.OnClickListener)(new EnsurePickClickListener(this)));
        ((TextView) v.findViewById(R.id.cancel_pick)).setOnClickListener((View.OnClickListener)(new CancelPickClickListener(this)));
        ((CheckBox) v.findViewById(R.id.lunar_switcher)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)(new LunarSwitchListener(this, v)));
    }

}
