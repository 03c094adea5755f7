/*
 * Click listener that hands the GenderSelector's selected value to its onValueSelected callback,
 * when one is set, and then dismisses the selector.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.view.View;
import kotlin.jvm.functions.Function1;

final class GenderConfirmClickListener implements View.OnClickListener {
    final GenderSelector selector;

    GenderConfirmClickListener(GenderSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(View it) {
        Function1 onValueSelected = GenderSelector.getOnValueSelected(this.selector);
        if (onValueSelected != null) {
            onValueSelected.invoke(GenderSelector.getSelectedValue(this.selector));
        }

        // Dismissal happens whether or not a callback is registered.
        this.selector.dismiss();
    }
}
