/*
 * Confirm button of the end-date picker: returnData hands the wheel selection to the picker's
 * time-select listener, then dismiss closes the picker.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class EnsurePickClickListener2 implements View.OnClickListener {
  final InquiryPickerBinder binder;

  EnsurePickClickListener2(InquiryPickerBinder binder) {
    this.binder = binder;
  }

  @Override
  public final void onClick(View it) {
    InquiryDetailActivity.getEndPicker(this.binder.activity).returnData();
    InquiryDetailActivity.getEndPicker(this.binder.activity).dismiss();
  }
}
