/*
 * Closes the memorial day picker without calling returnData first, so a cancel tap delivers no
 * selection and leaves the stored date unchanged.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class MemorialDayCancelPickClickListener implements View.OnClickListener {
    private final MemorialDayPickerInitializer parent;

    MemorialDayCancelPickClickListener(MemorialDayPickerInitializer parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View it) {
        UpdateMemorialDayActivity.getPicker(parent.activity).dismiss();
    }
}
