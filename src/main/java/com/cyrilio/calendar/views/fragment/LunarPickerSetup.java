/*
 * Wires the ensure, cancel and lunar-switch controls inside a picker's custom layout for
 * ChineseLunarFragment. Each listener receives this setup object so it can reach the fragment.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyrilio.calendar.R;

final class LunarPickerSetup implements com.bigkoo.pickerview.listener.CustomListener {
    final ChineseLunarFragment fragment;

    LunarPickerSetup(ChineseLunarFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each cast assumes the id exists in this layout with the shown widget type. A missing id
     * fails with NullPointerException, and a different type fails with ClassCastException.
     */
    @Override
    public final void customLayout(View v) {
      ((TextView) v.findViewById(R.id.ensure_pick)).setOnClickListener(new LunarPickEnsureClickListener(this));

      ((TextView) v.findViewById(R.id.cancel_pick)).setOnClickListener(new ChineseLunarRefreshClickListener(this));

      ((CheckBox) v.findViewById(R.id.lunar_switcher)).setOnCheckedChangeListener(new LunarSwitchListener(this, v));
    }
}
