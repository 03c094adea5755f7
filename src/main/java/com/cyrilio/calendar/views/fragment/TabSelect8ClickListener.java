/*
 * Click handler that calls ChineseLunarFragment.showHourDetail for the held fragment with the
 * fixed index 8, whichever view was clicked.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class TabSelect8ClickListener implements View.OnClickListener {
    final ChineseLunarFragment fragment;

    TabSelect8ClickListener(ChineseLunarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        ChineseLunarFragment.showHourDetail(fragment, 8);
    }
}
