/*
 * RxJava consumer that, on each CloseCustomAlertSelect event, asks its AlertTypeSelector to switch
 * to its select fragment, passing two fixed integer arguments.
 */
package com.cyrilio.calendar.views.widgets.selector;

import com.cyrilio.calendar.event.CloseCustomAlertSelect;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

final class AlertTypeAnimConsumer<T> implements io.reactivex.functions.Consumer<CloseCustomAlertSelect> {
    final AlertTypeSelector selector;

    AlertTypeAnimConsumer(AlertTypeSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void accept(CloseCustomAlertSelect it) {
        // The event's contents are ignored. Its arrival alone triggers the switch.
        AlertTypeSelector.callSwitchFragment(this.selector, (BaseFragment) AlertTypeSelector.getSelectFragment(this.selector), 2130771982, 2130771981);
    }
}
