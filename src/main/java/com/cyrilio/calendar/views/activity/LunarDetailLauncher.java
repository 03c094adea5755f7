/*
 * Opens LunarDetailActivity for one day by putting year, month and day into three int extras. The
 * marker constructor lets callers create an instance with null, since it ignores its argument.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LunarDetailLauncher {

  private LunarDetailLauncher() {
  }

  public LunarDetailLauncher(DefaultConstructorMarker marker) {
    this();
  }

  public final void startLunarDetail(Context context, int year, int month, int selectedDate) {
    Intent intent = new Intent(context, LunarDetailActivity.class);
    intent.putExtra("com.calendar.lunar_detail_year", year);
    intent.putExtra("com.calendar.lunar_detail_month", month);
    intent.putExtra("com.calendar.lunar_detail_day", selectedDate);
    context.startActivity(intent);
  }
}
