/*
 * Wheel listener that looks up the selected index in the option array it was given and stores that
 * string as the GenderSelector's selected value.
 */
package com.cyrilio.calendar.views.widgets.selector;

import kotlin.jvm.internal.Intrinsics;

final class GenderWheelListener implements com.contrarywind.listener.OnItemSelectedListener {
    final GenderSelector selector;
    final String[] options;

    GenderWheelListener(GenderSelector selector, String[] options) {
        this.selector = selector;
        this.options = options;
    }

    @Override
    public final void onItemSelected(int it) {
        GenderSelector target = this.selector;
        // The index is used as is, so it must lie inside the array; an index outside it throws
        // ArrayIndexOutOfBoundsException.
        String option = this.options[it];
        Intrinsics.checkExpressionValueIsNotNull(option, "options[t]");
        GenderSelector.setSelectedValue(target, option);
    }
}
