/*
 * Closes the end-date picker without calling returnData, so the wheel selection is dropped and no
 * time-select callback runs.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class CancelPickClickListener2 implements View.OnClickListener {
  final InquiryPickerBinder binder;

  CancelPickClickListener2(InquiryPickerBinder binder) {
    this.binder = binder;
  }

  @Override
  public final void onClick(View it) {
    InquiryDetailActivity.getEndPicker(this.binder.activity).dismiss();
  }
}
