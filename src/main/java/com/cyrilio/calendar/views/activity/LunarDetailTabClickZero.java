/*
 * Click listener that opens the modern lunar view at position 0 through
 * LunarDetailActivity.startModernLunar, ignoring which view was clicked.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class LunarDetailTabClickZero implements View.OnClickListener {
    final LunarDetailActivity activity;

    LunarDetailTabClickZero(LunarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LunarDetailActivity.startModernLunar(this.activity, 0);
    }
}
