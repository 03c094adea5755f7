/*
 * Kotlin one-argument function that forwards a list of Long values to the AlertTypeSelector's
 * onTimesSelected callback, if one is registered.
 */
package com.cyrilio.calendar.views.widgets.selector;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CheckedListFunction extends Lambda implements Function1 {
    final AlertTypeSelector selector;

    CheckedListFunction(AlertTypeSelector selector) {
        super(1);
        this.selector = selector;
    }

    @Override
    public Object invoke(Object checks) {
        // The raw argument is cast to ArrayList, so any other type throws ClassCastException
        // before the callback runs.
        this.notifyChecked((ArrayList)checks);
        return Unit.INSTANCE;
    }

    public final void notifyChecked(ArrayList<Long> checks) {
        // A null list fails here, before the callback is looked up.
        Intrinsics.checkParameterIsNotNull(checks, "checks");
        Function1 onTimesSelected = AlertTypeSelector.getOnTimesSelected(this.selector);
        // With no callback set, the list is dropped.
        if (onTimesSelected != null) {
            onTimesSelected.invoke(checks);
        }

    }
}
