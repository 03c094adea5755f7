/*
 * Click handler that calls ChineseLunarFragment.showHourDetail with index 1; its sibling listeners
 * pass 0, 2 and 3.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class SelectSecondTabListener implements View.OnClickListener {
    final ChineseLunarFragment fragment;

    SelectSecondTabListener(ChineseLunarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ChineseLunarFragment.showHourDetail(this.fragment, 1);
    }
}
