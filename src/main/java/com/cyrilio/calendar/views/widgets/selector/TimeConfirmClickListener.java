/*
 * Click listener that passes the TimeSelector's current selected value to its callback, if one is
 * set, and then dismisses the selector.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.view.View;
import kotlin.jvm.functions.Function1;

final class TimeConfirmClickListener implements View.OnClickListener {
    final TimeSelector selector;

    TimeConfirmClickListener(TimeSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(View it) {
        Function1 callback = TimeSelector.getCallback(this.selector);
        if (callback != null) {
            callback.invoke(TimeSelector.getSelectedValue(this.selector));
        }

        // Dismissal runs even without a callback, so the dialog closes on every confirm.
        this.selector.dismiss();
    }
}
