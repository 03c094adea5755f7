package com.cyrilio.calendar.views.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyrilio.calendar.util.CalendarPreferences;
import com.cyrilio.calendar.views.widgets.AlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RateDialogPositiveClick extends Lambda implements Function2 {
    final RateDialogFactory owner;

    public final void onGoToMarket(AlertDialogBuilder dialog, View view) {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
        dialog.dismiss();
        // The preference is written before the launch, so it stays true even when no app can
        // handle the intent.
        CalendarPreferences.INSTANCE.setSubmitted(this.owner.activity, true);
        MainActivity mainActivity = this.owner.activity;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.owner.activity.getPackageName()));
        intent.addFlags(268435456);
        // A missing handler raises ActivityNotFoundException, which is swallowed, so the tap only
        // closes the dialog.
        try {
            mainActivity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The two arguments are cast to the dialog and the view, and Unit is returned to satisfy
        // Function2.
        onGoToMarket((AlertDialogBuilder) p1, (View) p2);
        return Unit.INSTANCE;
    }

    RateDialogPositiveClick(RateDialogFactory outer) {
        super(2);
        this.owner = outer;
    }
}
