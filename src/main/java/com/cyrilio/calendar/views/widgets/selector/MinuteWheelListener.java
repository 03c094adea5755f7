/*
 * Wheel listener that stores the selected index as the minute of the custom alert advance, then
 * refreshes the fragment's result text.
 */
package com.cyrilio.calendar.views.widgets.selector;

final class MinuteWheelListener implements com.contrarywind.listener.OnItemSelectedListener {
    final AlertTypeCustomSelectFragment fragment;

    MinuteWheelListener(AlertTypeCustomSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(int it) {
        // Folds the index into 0 to 59: 30 stays 30, and -1 becomes 59.
        AlertTypeCustomSelectFragment.setSelectedMinute(this.fragment, (it + 60) % 60);
        AlertTypeCustomSelectFragment.refreshResultText(this.fragment);
    }
}
