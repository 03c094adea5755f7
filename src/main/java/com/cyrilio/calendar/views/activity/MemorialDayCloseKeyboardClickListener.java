/*
 * Hides the soft keyboard for the tapped view and then shows the memorial day time picker, so the
 * keyboard is closed before the picker appears.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

import com.dallaza.base.android.kotlin.util.KeyboardUtils;

final class MemorialDayCloseKeyboardClickListener implements View.OnClickListener {
    private final UpdateMemorialDayActivity activity;

    MemorialDayCloseKeyboardClickListener(UpdateMemorialDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        KeyboardUtils.hideKeyboard(activity, v);
        UpdateMemorialDayActivity.getPicker(activity).show();
    }
}
