/*
 * Lunar checkbox listener for the end-date picker. It flips the picker's lunar mode by inverting
 * its current state rather than copying isChecked, so the two stay in step only if they start in
 * step. It then passes the layout and the new checked state to applyWeights.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.cyrilio.calendar.util.TimePickerHelper;

final class LunarSwitchListener2 implements CompoundButton.OnCheckedChangeListener {
  final InquiryPickerBinder binder;
  final View rootView;

  LunarSwitchListener2(InquiryPickerBinder binder, View rootView) {
    this.binder = binder;
    this.rootView = rootView;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    InquiryDetailActivity.getEndPicker(this.binder.activity).setLunarCalendar(!InquiryDetailActivity.getEndPicker(this.binder.activity).isLunarCalendar());
    TimePickerHelper helper = TimePickerHelper.INSTANCE;
    View it = this.rootView;
    helper.applyWeights(it, isChecked);
  }
}
