/*
 * Click listener bound to the auspicious inquiries screen; any click on the view it is attached to
 * finishes that activity.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class AuspiciousFinishClickListener implements View.OnClickListener {
  final AuspiciousInquiriesActivity activity;

  AuspiciousFinishClickListener(AuspiciousInquiriesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    activity.finish();
  }
}
