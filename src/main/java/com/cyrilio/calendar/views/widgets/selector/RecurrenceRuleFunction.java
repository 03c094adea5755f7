/*
 * Kotlin three-argument function that passes a loop flag, a value string and a rule string on to
 * the AlertFrequencySelector's callback when one is set.
 */
package com.cyrilio.calendar.views.widgets.selector;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RecurrenceRuleFunction extends Lambda implements Function3 {
    final AlertFrequencySelector selector;

    RecurrenceRuleFunction(AlertFrequencySelector selector) {
        super(3);
        this.selector = selector;
    }

    @Override
    public Object invoke(Object loop, Object value, Object rRule) {
        // The Boolean is unboxed here, so a null first argument throws NullPointerException before
        // any other check runs.
        this.notifyRRuleChanged(((Boolean)loop).booleanValue(), (String)value, (String)rRule);
        return Unit.INSTANCE;
    }

    public final void notifyRRuleChanged(boolean loop, String value, String rRule) {
        // A null value or rRule fails here, so the callback only receives non-null strings.
        Intrinsics.checkParameterIsNotNull(value, "value");
        Intrinsics.checkParameterIsNotNull(rRule, "rRule");
        Function3 callback = AlertFrequencySelector.getCallback(this.selector);
        // With no callback registered, the call does nothing.
        if (callback != null) {
            callback.invoke(loop, value, rRule);
        }

    }
}
