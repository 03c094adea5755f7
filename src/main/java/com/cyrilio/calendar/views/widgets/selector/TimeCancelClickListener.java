/*
 * Click listener that closes the TimeSelector without calling its callback, so the selected value
 * is discarded.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.view.View;

final class TimeCancelClickListener implements View.OnClickListener {
    final TimeSelector selector;

    TimeCancelClickListener(TimeSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(View it) {
        this.selector.dismiss();
    }
}
