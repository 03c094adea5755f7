/*
 * Stateless click listener, shared through INSTANCE, that posts a CloseCustomAlertSelect event on
 * each click.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.view.View;

import com.cyrilio.calendar.event.CloseCustomAlertSelect;
import com.dallaza.base.android.kotlin.ContactPicker;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class ClearClickListener implements View.OnClickListener {
    public static final ClearClickListener INSTANCE = new ClearClickListener();

    @Override
    public final void onClick(View it) {
        // Nothing is closed directly. The effect depends on whatever consumes
        // CloseCustomAlertSelect, for example AlertTypeAnimConsumer.
        ContactPicker.getBus().post(new CloseCustomAlertSelect(false, 1, (DefaultConstructorMarker) null));
    }

    ClearClickListener() {
    }
}
