/*
 * Function0 whose invoke builds a new end-date picker through newEndPicker each time it is called;
 * any caching is up to the caller.
 */
package com.cyrilio.calendar.views.activity;

import com.bigkoo.pickerview.view.TimePickerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InquiryHelperProvider extends Lambda implements Function0 {
  final InquiryDetailActivity activity;

  InquiryHelperProvider(InquiryDetailActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    return getInquiryHelper();
  }

  public final TimePickerView getInquiryHelper() {
    return InquiryDetailActivity.newEndPicker(activity);
  }
}
