/*
 * RxJava consumer that returns the AlertTypeSelector to its select fragment whenever a
 * CalendarEvent2 arrives.
 */
package com.cyrilio.calendar.views.widgets.selector;

import com.cyrilio.calendar.event.CalendarEvent2;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

final class AlertTypeEventConsumer<T> implements io.reactivex.functions.Consumer<CalendarEvent2> {
    final AlertTypeSelector selector;

    AlertTypeEventConsumer(AlertTypeSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void accept(CalendarEvent2 it) {
        // Uses the same target and integer pair as AlertTypeAnimConsumer, so a CalendarEvent2 and
        // a CloseCustomAlertSelect lead to the same transition.
        AlertTypeSelector.callSwitchFragment(this.selector, (BaseFragment) AlertTypeSelector.getSelectFragment(this.selector), 2130771982, 2130771981);
    }
}
