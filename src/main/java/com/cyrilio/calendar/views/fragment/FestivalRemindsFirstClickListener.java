/*
 * A click handler that opens the reminders screen from the festival fragment's host activity and
 * leaves the second start argument at its default.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cyrilio.calendar.views.activity.RemindsActivity;
import com.cyrilio.calendar.views.activity.RemindsNavigator;

import kotlin.jvm.internal.Intrinsics;

final class FestivalRemindsFirstClickListener implements View.OnClickListener {
    final FestivalFragment fragment;

    FestivalRemindsFirstClickListener(FestivalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // RemindsActivity.Companion serves as the navigator object that starts the screen.
        RemindsNavigator navigator = RemindsActivity.Companion;
        FragmentActivity activity = fragment.getActivity();
        // getActivity() returns null once the fragment is detached; a NullPointerException is then
        // thrown and nothing is opened.
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        // the second argument is left to its default value (mask 2)
        RemindsNavigator.start$default(navigator, (Context) activity, 0, 2, null);
    }
}
