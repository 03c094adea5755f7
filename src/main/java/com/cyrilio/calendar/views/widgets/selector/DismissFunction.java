/*
 * Zero-argument Kotlin function that dismisses the AlertTypeSelector it was built with each time
 * it is invoked.
 */
package com.cyrilio.calendar.views.widgets.selector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DismissFunction extends Lambda implements Function0 {
    final AlertTypeSelector selector;

    DismissFunction(AlertTypeSelector selector) {
        super(0);
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        // Returns Unit so the function fits a Function0 slot that expects a result.
        this.dismissDialog();
        return Unit.INSTANCE;
    }

    public final void dismissDialog() {
        this.selector.dismiss();
    }
}
