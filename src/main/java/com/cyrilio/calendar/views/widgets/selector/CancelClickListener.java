/*
 * Stateless click listener, shared through its single INSTANCE, that posts a BackFreqs event on
 * the bus from ContactPicker.getBus() on every click.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.view.View;

import com.cyrilio.calendar.event.BackFreqs;
import com.dallaza.base.android.kotlin.ContactPicker;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class CancelClickListener implements View.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(View it) {
        // The clicked view is ignored, so one instance can serve any number of views.
        ContactPicker.getBus().post(new BackFreqs(false, 1, (DefaultConstructorMarker) null));
    }

    CancelClickListener() {
    }
}
