/*
 * Builds the intent that opens InquiryDetailActivity and passes the inquiry state, text, feature
 * and show-only flag as extras. The static $default entry fills in omitted arguments, then
 * delegates to startInquiryDetail.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InquiryDetailLauncher {

  private InquiryDetailLauncher() {
  }

  public InquiryDetailLauncher(DefaultConstructorMarker marker) {
    this();
  }

  // The mask bits select which arguments fall back to their defaults
  public static void startInquiryDetail$default(InquiryDetailLauncher launcher, Context context,
      int inquiryState, String inquiryStr, String inquiryFeature, boolean showOnly, int mask,
      Object unused) {
    // Only bits 2 and 0x10 have an effect here: for example, mask 0x12 sends state 0 and showOnly
    // false, while both strings are passed through as given.
    launcher.startInquiryDetail(context, (mask & 2) != 0 ? 0 : inquiryState, inquiryStr,
        inquiryFeature, (mask & 0x10) != 0 ? false : showOnly);
  }

  public final void startInquiryDetail(Context context, int inquiryState, String inquiryStr,
      String inquiryFeature, boolean showOnly) {
    Intent intent = new Intent(context, InquiryDetailActivity.class);
    intent.putExtra("com.calendar.inquiry_state", inquiryState);
    intent.putExtra("com.calendar.inquiry_str", inquiryStr);
    intent.putExtra("com.calendar.inquiry_feature", inquiryFeature);
    // The show-only flag is stored under the show_history key, so the receiving activity must read
    // it by that name.
    intent.putExtra("com.calendar.show_history", showOnly);
    context.startActivity(intent);
  }
}
