/*
 * A click handler that opens the reminders screen with 3 as the second argument. Its siblings pass
 * the default, 1 and 2.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cyrilio.calendar.views.activity.RemindsActivity;
import com.cyrilio.calendar.views.activity.RemindsNavigator;

import kotlin.jvm.internal.Intrinsics;

final class FestivalRemindsFourthClickListener implements View.OnClickListener {
    final FestivalFragment fragment;

    FestivalRemindsFourthClickListener(FestivalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        RemindsNavigator navigator = RemindsActivity.Companion;
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, so a NullPointerException is thrown here before any
        // navigation happens.
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        // The value 3 is the only thing that tells this button apart from the other three reminder
        // listeners.
        navigator.start((Context) activity, 3);
    }
}
