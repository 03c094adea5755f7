/*
 * Click listener that opens the modern lunar view at position 3 through
 * LunarDetailActivity.startModernLunar; the clicked view is ignored.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class LunarDetailTabClick3 implements View.OnClickListener {
    final LunarDetailActivity activity;

    LunarDetailTabClick3(LunarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LunarDetailActivity.startModernLunar(this.activity, 3);
    }
}
