/*
 * Click listener that opens the end-date picker; the chosen date then reaches the picker's
 * time-select listener only after the user confirms.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class ClearClickListener implements View.OnClickListener {
  final InquiryDetailActivity activity;

  ClearClickListener(InquiryDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    InquiryDetailActivity.getEndPicker(activity).show();
  }
}
