/*
 * Handles the lunar checkbox in the time picker's custom layout. It switches
 * CreateUpcomingFragment's picker between lunar and solar calendars, then passes the checked state
 * and the layout root that UpcomingViewBinder supplied to TimePickerHelper.applyWeights.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.CompoundButton;

import com.cyrilio.calendar.util.TimePickerHelper;

/**
 * 农历切换开关
 */
final class LunarSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Root of the picker's custom layout, handed to applyWeights on each change.
     */
    final View $rootView;

    final UpcomingViewBinder binder;

    LunarSwitchCheckedListener(UpcomingViewBinder upcomingViewBinder, View view) {
        this.binder = upcomingViewBinder;
        this.$rootView = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Inverts the picker's own isLunarCalendar() state instead of using isChecked, so the checkbox and the
        // picker must start in step.
        CreateUpcomingFragment.timePickerOf(this.binder.fragment).setLunarCalendar(!CreateUpcomingFragment.timePickerOf(this.binder.fragment).isLunarCalendar());
        TimePickerHelper timePickerHelper = TimePickerHelper.INSTANCE;
        View view = this.$rootView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) view, "v");
        // Unlike the calendar flip above, this call follows isChecked directly.
        timePickerHelper.applyWeights(view, isChecked);
    }
}
