/*
 * Confirms the memorial day picker: returnData delivers the current wheel selection to the
 * picker's OnTimeSelectListener while the picker is still shown, and dismiss then closes it.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class MemorialDayEnsurePickClickListener implements View.OnClickListener {
    private final MemorialDayPickerInitializer parent;

    MemorialDayEnsurePickClickListener(MemorialDayPickerInitializer parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View it) {
        UpdateMemorialDayActivity.getPicker(parent.activity).returnData();
        UpdateMemorialDayActivity.getPicker(parent.activity).dismiss();
    }
}
