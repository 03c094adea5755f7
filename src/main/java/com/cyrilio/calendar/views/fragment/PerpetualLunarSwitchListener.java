/*
 * A checkbox handler inside the custom picker layout. Each change flips the picker's lunar mode
 * and passes the checkbox state, with the layout view, to TimePickerHelper.applyWeights.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.CompoundButton;

import com.cyrilio.calendar.util.TimePickerHelper;

import kotlin.jvm.internal.Intrinsics;

final class PerpetualLunarSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final PerpetualPickerBinder this$0;
    final View $v;

    PerpetualLunarSwitchListener(PerpetualPickerBinder $outer, View $v) {
        this.this$0 = $outer;
        this.$v = $v;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The mode is toggled from the picker's own isLunarCalendar() value; isChecked is used
        // only for the weights call below.
        PerpetualCalendarFragment.getTimePickerStatic(this.this$0.fragment).setLunarCalendar(!PerpetualCalendarFragment.getTimePickerStatic(this.this$0.fragment).isLunarCalendar());
        TimePickerHelper helper = TimePickerHelper.INSTANCE;
        View v = $v;
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        helper.applyWeights(v, isChecked);
    }
}
