/*
 * A zero-argument factory that builds the fragment's TimePickerView through a static helper.
 * invoke() returns what getDecorator() returns, for callers that only know Function0.
 */
package com.cyrilio.calendar.views.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PerpetualDecoratorProvider extends Lambda implements Function0 {
    final PerpetualCalendarFragment fragment;

    PerpetualDecoratorProvider(PerpetualCalendarFragment fragment) {
        // Passing 0 to super records the arity that Lambda reports for this function.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return getDecorator();
    }

    public final com.bigkoo.pickerview.view.TimePickerView getDecorator() {
        return PerpetualCalendarFragment.createTimePickerStatic(this.fragment);
    }
}
