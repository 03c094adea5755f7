/*
 * Click listener that opens the modern lunar view at position 2 through
 * LunarDetailActivity.startModernLunar; the clicked view is ignored.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class LunarDetailTabClick2 implements View.OnClickListener {
    final LunarDetailActivity activity;

    LunarDetailTabClick2(LunarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LunarDetailActivity.startModernLunar(this.activity, 2);
    }
}
