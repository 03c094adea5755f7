/*
 * Reruns the inquiry each time the checked state changes, passing the new state straight through
 * as the weekend-only flag of requestInquiry.
 */
package com.cyrilio.calendar.views.activity;

import android.widget.CompoundButton;

final class WeekendOnlyCheckListener implements CompoundButton.OnCheckedChangeListener {
  final InquiryDetailActivity activity;

  WeekendOnlyCheckListener(InquiryDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    InquiryDetailActivity.requestInquiry(activity, isChecked);
  }
}
