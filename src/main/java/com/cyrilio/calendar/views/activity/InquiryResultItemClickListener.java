/*
 * Handles a click on an inquiry result row. It takes the item at the clicked position from the
 * result adapter's data and opens the lunar detail screen for that item's solar year, month and
 * day.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.view.View;

import com.cyrilio.lunar.model.Solar;
import com.cyrilio.lunar.model.YiJiQueryData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class InquiryResultItemClickListener extends Lambda implements Function2 {
  final InquiryDetailActivity activity;

  InquiryResultItemClickListener(InquiryDetailActivity activity) {
    super(2);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    // Kotlin passes the position boxed, so it is unboxed through Number; Unit.INSTANCE is the
    // required return value of a Function2.
    onItemClick(((Number)p1).intValue(), (View)p2);
    return Unit.INSTANCE;
  }

  public final void onItemClick(int position, View view) {
    YiJiQueryData item = (YiJiQueryData)InquiryDetailActivity.getInquiryResultAdapter(activity).getData().get(position);
    Solar solar = item.getSolar();
    // The marker constructor ignores its argument, so null is enough to get a launcher.
    LunarDetailLauncher launcher = new LunarDetailLauncher(null);
    Context context = (Context)activity;
    launcher.startLunarDetail(context, solar.getYear(), solar.getMonth(), solar.getDay());
  }
}
