/*
 * Wheel listener that stores the selected index as the hour of the custom alert advance, then
 * refreshes the fragment's result text.
 */
package com.cyrilio.calendar.views.widgets.selector;

final class HourWheelListener implements com.contrarywind.listener.OnItemSelectedListener {
    final AlertTypeCustomSelectFragment fragment;

    HourWheelListener(AlertTypeCustomSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(int it) {
        // Folds the index into 0 to 23: 5 stays 5, and -1 becomes 23.
        AlertTypeCustomSelectFragment.setSelectedHour(this.fragment, (it + 24) % 24);
        AlertTypeCustomSelectFragment.refreshResultText(this.fragment);
    }
}
