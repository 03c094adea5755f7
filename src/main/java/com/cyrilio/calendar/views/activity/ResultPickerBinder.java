/*
 * Wires the custom layout of the start-date picker when the picker library calls customLayout with
 * that inflated view. The confirm, cancel and lunar-switch controls each get a listener that
 * reaches the start picker through this binder's activity. The layout view also goes to the lunar
 * listener so it can adjust that same layout.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.cyrilio.calendar.R;

final class ResultPickerBinder implements CustomListener {

  final InquiryDetailActivity activity;

  ResultPickerBinder(InquiryDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void customLayout(View v) {
    TextView ensure = v.findViewById(R.id.ensure_pick);
    ensure.setOnClickListener(new ResultEnsurePickClickListener(this));
    TextView cancel = v.findViewById(R.id.cancel_pick);
    cancel.setOnClickListener(new ResultCancelPickClickListener(this));
    CheckBox checkBox = v.findViewById(R.id.lunar_switcher);
    ResultLunarSwitchListener lunarSwitchListener = new ResultLunarSwitchListener(this, v);
    checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) lunarSwitchListener);
  }
}
