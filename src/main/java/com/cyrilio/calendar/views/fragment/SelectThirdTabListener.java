/*
 * Click handler that calls ChineseLunarFragment.showHourDetail with index 2; its sibling listeners
 * pass 0, 1 and 3.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class SelectThirdTabListener implements View.OnClickListener {
    final ChineseLunarFragment fragment;

    SelectThirdTabListener(ChineseLunarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ChineseLunarFragment.showHourDetail(this.fragment, 2);
    }
}
