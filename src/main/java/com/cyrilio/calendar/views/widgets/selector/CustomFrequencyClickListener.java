/*
 * Click listener that posts a FreqWeeksContent event carrying the custom frequency fragment's
 * selected indices.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.view.View;

import com.cyrilio.calendar.event.FreqWeeksContent;
import com.dallaza.base.android.kotlin.ContactPicker;

final class CustomFrequencyClickListener implements View.OnClickListener {
    final AlertFrequencyCustomFragment fragment;

    CustomFrequencyClickListener(AlertFrequencyCustomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The indices are read at click time, so any toggles made before the click through
        // FrequencyToggleFunction are included.
        ContactPicker.getBus().post(new FreqWeeksContent(AlertFrequencyCustomFragment.getSelectedIndices(this.fragment)));
    }
}
