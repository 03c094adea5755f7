/*
 * A two-argument Kotlin function that opens the time-lucky screen through TimeLuckyLauncher for
 * the date stored in CalendarPreferences. invoke unboxes the first argument to an int, casts the
 * second to a View, calls onDayClick and returns Unit.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.cyrilio.calendar.util.CalendarPreferences;
import com.cyrilio.calendar.views.activity.TimeLuckyAndFierceActivity;
import com.cyrilio.calendar.views.activity.TimeLuckyLauncher;

final class OpenTimeLuckyAction extends Lambda implements Function2 {
    final ChineseLunarFragment fragment;

    OpenTimeLuckyAction(ChineseLunarFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object position, Object view) {
        this.onDayClick(((Number)position).intValue(), (View)view);
        return Unit.INSTANCE;
    }

    /**
     * clickDay is never read, so every position opens the same stored date. The view parameter
     * must not be null.
     */
    public final void onDayClick(int clickDay, View view) {
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
        CalendarPreferences preferences = CalendarPreferences.INSTANCE;
        FragmentActivity activity = this.fragment.getActivity();

        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        int[] lunarDate = preferences.getLunarDate((Context)activity);
        TimeLuckyLauncher launcher = new TimeLuckyLauncher(null);
        // The activity is fetched again, and a null result throws before launch.
        activity = this.fragment.getActivity();

        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        // The stored month index is raised by one before launch; for example, a stored 2 is passed
        // as 3.
        launcher.start((Context)activity, lunarDate[0], lunarDate[1] + 1, lunarDate[2]);
    }
}
