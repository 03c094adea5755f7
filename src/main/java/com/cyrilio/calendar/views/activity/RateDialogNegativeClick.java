/*
 * Negative-button action of the rate dialog. It dismisses the dialog and then stores submitted as
 * false in CalendarPreferences for MainActivity, which it reaches through the owning
 * RateDialogFactory.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

import com.cyrilio.calendar.util.CalendarPreferences;
import com.cyrilio.calendar.views.widgets.AlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RateDialogNegativeClick extends Lambda implements Function2 {
    final RateDialogFactory owner;

    public final void onDismissRate(AlertDialogBuilder dialog, View view) {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        // The view is unused, but a null view still makes this throw.
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
        dialog.dismiss();
        CalendarPreferences.INSTANCE.setSubmitted(this.owner.activity, false);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The two arguments are cast to the dialog and the view, and Unit is returned to satisfy
        // Function2.
        onDismissRate((AlertDialogBuilder) p1, (View) p2);
        return Unit.INSTANCE;
    }

    RateDialogNegativeClick(RateDialogFactory outer) {
        super(2);
        this.owner = outer;
    }
}
