/*
 * Wires the custom layout of the end-date picker when the picker library calls customLayout with
 * that inflated view. The confirm, cancel and lunar-switch controls each get a listener that
 * reaches the end picker through this binder's activity. The layout view is also handed to the
 * lunar listener so it can adjust that same layout.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.cyrilio.calendar.R;

final class InquiryPickerBinder implements CustomListener {

  final InquiryDetailActivity activity;

  InquiryPickerBinder(InquiryDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void customLayout(View v) {
    TextView ensure = v.findViewById(R.id.ensure_pick);
    ensure.setOnClickListener(new EnsurePickClickListener2(this));
    TextView cancel = v.findViewById(R.id.cancel_pick);
    cancel.setOnClickListener(new CancelPickClickListener2(this));
    CheckBox checkBox = v.findViewById(R.id.lunar_switcher);
    LunarSwitchListener2 lunarSwitchListener = new LunarSwitchListener2(this, v);
    checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) lunarSwitchListener);
  }
}
