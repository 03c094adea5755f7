/*
 * Wheel listener that stores the selected index as the day of the custom alert advance, then
 * refreshes the fragment's result text.
 */
package com.cyrilio.calendar.views.widgets.selector;

final class DayOfYearWheelListener implements com.contrarywind.listener.OnItemSelectedListener {
    final AlertTypeCustomSelectFragment fragment;

    DayOfYearWheelListener(AlertTypeCustomSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(int it) {
        // Folds the index into 0 to 364: 3 stays 3, and -1 becomes 364.
        AlertTypeCustomSelectFragment.setSelectedDay(this.fragment, (it + 365) % 365);
        AlertTypeCustomSelectFragment.refreshResultText(this.fragment);
    }
}
