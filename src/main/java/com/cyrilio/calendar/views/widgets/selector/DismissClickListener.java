/*
 * Stateless click listener, shared through INSTANCE, that posts a BackFreqs event on each click.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.view.View;

import com.cyrilio.calendar.event.BackFreqs;
import com.dallaza.base.android.kotlin.ContactPicker;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class DismissClickListener implements View.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(View it) {
        // Posts the same event as CancelClickListener, so the two listeners behave identically.
        ContactPicker.getBus().post(new BackFreqs(false, 1, (DefaultConstructorMarker) null));
    }

    DismissClickListener() {
    }
}
