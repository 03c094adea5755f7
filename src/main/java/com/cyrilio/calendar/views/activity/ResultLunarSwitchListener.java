/*
 * Lunar checkbox listener for the start-date picker. true ^ x equals !x, so the picker's lunar
 * mode is inverted rather than set from isChecked. The layout and the new checked state are then
 * passed to applyWeights to adjust the picker's layout.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.cyrilio.calendar.util.TimePickerHelper;

final class ResultLunarSwitchListener implements CompoundButton.OnCheckedChangeListener {
  final ResultPickerBinder binder;
  final View rootView;

  ResultLunarSwitchListener(ResultPickerBinder binder, View rootView) {
    this.binder = binder;
    this.rootView = rootView;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    InquiryDetailActivity.getStartPicker(this.binder.activity).setLunarCalendar(true ^ InquiryDetailActivity.getStartPicker(this.binder.activity).isLunarCalendar());
    TimePickerHelper helper = TimePickerHelper.INSTANCE;
    View it = this.rootView;
    helper.applyWeights(it, isChecked);
  }
}
