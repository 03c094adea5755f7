/*
 * Wheel listener that stores the option at the selected index as the TimeSelector's selected
 * value, which TimeConfirmClickListener later passes to the callback.
 */
package com.cyrilio.calendar.views.widgets.selector;

import kotlin.jvm.internal.Intrinsics;

final class TimeWheelListener implements com.contrarywind.listener.OnItemSelectedListener {
    final TimeSelector selector;
    final String[] options;

    TimeWheelListener(TimeSelector selector, String[] options) {
        this.selector = selector;
        this.options = options;
    }

    @Override
    public final void onItemSelected(int it) {
        TimeSelector target = this.selector;
        // TimeSelector passes in the same array it built the wheel adapter from, so the indices
        // line up with the items shown.
        String option = this.options[it];
        Intrinsics.checkExpressionValueIsNotNull(option, "options[t]");
        TimeSelector.setSelectedValue(target, option);
    }
}
