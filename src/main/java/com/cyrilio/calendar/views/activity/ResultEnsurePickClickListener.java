/*
 * Confirm button of the start-date picker: returnData hands the wheel selection to the picker's
 * time-select listener, then dismiss closes the picker.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class ResultEnsurePickClickListener implements View.OnClickListener {
  final ResultPickerBinder binder;

  ResultEnsurePickClickListener(ResultPickerBinder binder) {
    this.binder = binder;
  }

  @Override
  public final void onClick(View it) {
    InquiryDetailActivity.getStartPicker(this.binder.activity).returnData();
    InquiryDetailActivity.getStartPicker(this.binder.activity).dismiss();
  }
}
