/*
 * RxJava consumer that, on each OpenCustomAlertSelect event, switches the AlertTypeSelector to its
 * custom select fragment.
 */
package com.cyrilio.calendar.views.widgets.selector;

import com.cyrilio.calendar.event.OpenCustomAlertSelect;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

final class AlertTypeDismissConsumer<T> implements io.reactivex.functions.Consumer<OpenCustomAlertSelect> {
    final AlertTypeSelector selector;

    AlertTypeDismissConsumer(AlertTypeSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void accept(OpenCustomAlertSelect it) {
        // These integers differ from the ones used when switching back to the select fragment.
        // CustomRepeatConsumer and DailyRepeatConsumer use the same pair.
        AlertTypeSelector.callSwitchFragment(this.selector, (BaseFragment) AlertTypeSelector.getCustomSelectFragment(this.selector), 2130771980, 2130771983);
    }
}
