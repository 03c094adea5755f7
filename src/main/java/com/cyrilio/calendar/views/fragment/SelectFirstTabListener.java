/*
 * Click handler that calls ChineseLunarFragment.showHourDetail with index 0; its sibling listeners
 * pass 1, 2 and 3.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class SelectFirstTabListener implements View.OnClickListener {
    final ChineseLunarFragment fragment;

    SelectFirstTabListener(ChineseLunarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ChineseLunarFragment.showHourDetail(this.fragment, 0);
    }
}
