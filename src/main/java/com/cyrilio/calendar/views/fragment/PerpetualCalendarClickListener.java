/*
 * A click handler that shows the perpetual calendar fragment's time picker, fetched through the
 * static getTimePickerStatic accessor on each click.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class PerpetualCalendarClickListener implements View.OnClickListener {

    final PerpetualCalendarFragment fragment;


    PerpetualCalendarClickListener(PerpetualCalendarFragment perpetualCalendarFragment) {
        super();
        this.fragment = perpetualCalendarFragment;
    }


    @Override
    public final void onClick(View view) {
        PerpetualCalendarFragment.getTimePickerStatic(fragment).show();
    }
}
