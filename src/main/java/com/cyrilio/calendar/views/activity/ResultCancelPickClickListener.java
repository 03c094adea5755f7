/*
 * Closes the start-date picker without calling returnData, so the wheel selection is dropped and
 * no time-select callback runs.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class ResultCancelPickClickListener implements View.OnClickListener {
  final ResultPickerBinder binder;

  ResultCancelPickClickListener(ResultPickerBinder binder) {
    this.binder = binder;
  }

  @Override
  public final void onClick(View it) {
    InquiryDetailActivity.getStartPicker(this.binder.activity).dismiss();
  }
}
