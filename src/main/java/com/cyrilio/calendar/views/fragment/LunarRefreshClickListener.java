package com.cyrilio.calendar.views.fragment;

import android.view.View;

/**
 * Calls show() on the picker from getTimePicker; nothing else happens on click.
 */
final class LunarRefreshClickListener implements View.OnClickListener {
    final ChineseLunarFragment fragment;

    LunarRefreshClickListener(ChineseLunarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        ChineseLunarFragment.getTimePicker(fragment).show();
    }
}
