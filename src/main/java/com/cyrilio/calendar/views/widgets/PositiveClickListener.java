/*
 * Relays a click on the alert's positive view to the callback given to configurePositive, passing
 * the builder and the clicked view; a null callback makes the click a no-op.
 */
package com.cyrilio.calendar.views.widgets;

import android.view.View;

import kotlin.jvm.functions.Function2;

final class PositiveClickListener implements View.OnClickListener {
    final AlertDialogBuilder builder;
    final Function2 callback;

    PositiveClickListener(AlertDialogBuilder builder, Function2 callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        if (callback != null) {
            callback.invoke(builder, it);
        }
    }
}
