/*
 * Click listener bound to the inquiry detail screen; any click on the view it is attached to
 * finishes that activity.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class ActivityFinishClickListener implements View.OnClickListener {
  final InquiryDetailActivity activity;

  ActivityFinishClickListener(InquiryDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    activity.finish();
  }
}
