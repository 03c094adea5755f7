/*
 * Function0 whose invoke builds a new start-date picker through newStartPicker each time it is
 * called; any caching is up to the caller.
 */
package com.cyrilio.calendar.views.activity;

import com.bigkoo.pickerview.view.TimePickerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InquiryResultHelperProvider extends Lambda implements Function0 {
  final InquiryDetailActivity activity;

  InquiryResultHelperProvider(InquiryDetailActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    return getInquiryResultHelper();
  }

  public final TimePickerView getInquiryResultHelper() {
    return InquiryDetailActivity.newStartPicker(activity);
  }
}
