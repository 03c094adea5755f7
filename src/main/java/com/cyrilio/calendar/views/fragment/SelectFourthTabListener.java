/*
 * Click handler that calls ChineseLunarFragment.showHourDetail with index 3; its sibling listeners
 * pass 0, 1 and 2.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class SelectFourthTabListener implements View.OnClickListener {
    final ChineseLunarFragment fragment;

    SelectFourthTabListener(ChineseLunarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ChineseLunarFragment.showHourDetail(this.fragment, 3);
    }
}
