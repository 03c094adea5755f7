/*
 * Click listener that dismisses the GenderSelector without passing any value to its callback.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.view.View;

final class GenderDismissClickListener implements View.OnClickListener {
    final GenderSelector selector;

    GenderDismissClickListener(GenderSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(View it) {
        this.selector.dismiss();
    }
}
