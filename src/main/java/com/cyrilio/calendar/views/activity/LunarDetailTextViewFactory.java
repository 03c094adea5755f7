/*
 * Supplies the views for a ViewSwitcher, which calls makeView whenever it needs a child. Each call
 * returns a new TextView set to 32 sp, centred, and coloured from the text colour resource of the
 * detail activity.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.cyrilio.calendar.R;

final class LunarDetailTextViewFactory implements ViewSwitcher.ViewFactory {
  final LunarDetailActivity activity;

  LunarDetailTextViewFactory(LunarDetailActivity activity) {
    this.activity = activity;
  }

  public final TextView createTextView() {
    TextView textView = new TextView((Context)activity);
    textView.setTextSize(32.0F);
    // Gravity.CENTER centres the text both horizontally and vertically.
    textView.setGravity(Gravity.CENTER);
    textView.setTextColor(activity.getResources().getColor(R.color.text));
    return textView;
  }

  @Override
  public View makeView() {
    return (View)this.createTextView();
  }
}
