/*
 * A click handler that closes the time picker of the setup's ChineseLunarFragment, reached through
 * a static accessor, without reading a picked value.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class ChineseLunarRefreshClickListener implements View.OnClickListener {
    final LunarPickerSetup setup;

    ChineseLunarRefreshClickListener(LunarPickerSetup setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View view) {
        ChineseLunarFragment.getTimePicker(this.setup.fragment).dismiss();
    }
}
