/*
 * Handles checked changes on the upcoming editor's toggle. It flips the lunar mode of the
 * activity's picker, then passes the view given at construction and the new checked state to
 * TimePickerHelper.applyWeights.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.cyrilio.calendar.util.TimePickerHelper;

final class UpdateUpcomingCheckListener implements CompoundButton.OnCheckedChangeListener {
    final UpcomingPickerSetup holder;
    /**
     * View handed to applyWeights on every change; it is fixed when the listener is created.
     */
    final View view;

    UpdateUpcomingCheckListener(UpcomingPickerSetup holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // The picker gets the inverse of its own isLunarCalendar(), not the checked argument.
        UpdateUpcomingActivity.getPicker(holder.activity).setLunarCalendar(!UpdateUpcomingActivity.getPicker(holder.activity).isLunarCalendar());
        TimePickerHelper.INSTANCE.applyWeights(view, checked);
    }
}
