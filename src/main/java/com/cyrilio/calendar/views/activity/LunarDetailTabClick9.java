/*
 * Click listener that opens the modern lunar view at position 9 through
 * LunarDetailActivity.startModernLunar; the clicked view is ignored.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class LunarDetailTabClick9 implements View.OnClickListener {
    final LunarDetailActivity activity;

    LunarDetailTabClick9(LunarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LunarDetailActivity.startModernLunar(this.activity, 9);
    }
}
