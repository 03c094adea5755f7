/*
 * Click listener that opens the start-date picker; the chosen date reaches the picker's
 * time-select listener only after the user confirms.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
  final InquiryDetailActivity activity;

  ResetClickListener(InquiryDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    InquiryDetailActivity.getStartPicker(activity).show();
  }
}
