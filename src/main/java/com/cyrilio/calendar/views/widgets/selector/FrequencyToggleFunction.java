/*
 * Kotlin two-argument click function that flips the flag at the clicked index in the custom
 * frequency fragment and refreshes the week adapter. It acts only when isOtherSelected allows it.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FrequencyToggleFunction extends Lambda implements Function2 {
    final AlertFrequencyCustomFragment fragment;

    FrequencyToggleFunction(AlertFrequencyCustomFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object index, Object view) {
        // The index arrives as a Number and the view as an Object; both are cast before
        // delegating.
        this.onItemToggled(((Number)index).intValue(), (View)view);
        return Unit.INSTANCE;
    }

    public final void onItemToggled(int index, View view) {
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
        // When isOtherSelected returns false, the click changes no flag and the adapter is not
        // refreshed.
        if (AlertFrequencyCustomFragment.isOtherSelected(this.fragment, index)) {
            AlertFrequencyCustomFragment.getFlags(this.fragment).set(index, !(Boolean) AlertFrequencyCustomFragment.getFlags(this.fragment).get(index));
            // This redraws the rows so the flipped flag shows on screen; without it the list keeps
            // showing the old state.
            AlertFrequencyCustomFragment.getWeekAdapter(this.fragment).notifyDataSetChanged();
        }

    }
}
