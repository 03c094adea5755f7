/*
 * Two-argument item-click function for LunarDetailActivity that ignores which item was tapped. It
 * opens the time-luck screen through TimeLuckyLauncher for the activity's current year, month and
 * day.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LunarDetailLuckyItemClick extends Lambda implements Function2 {
    final LunarDetailActivity activity;

    LunarDetailLuckyItemClick(LunarDetailActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object position, Object view) {
        // The position arrives boxed, so it is unboxed through Number; returning Unit satisfies
        // the Function2 contract.
        onItemClick(((Number) position).intValue(), (View) view);
        return Unit.INSTANCE;
    }

    public final void onItemClick(int position, View view) {
        // The view is never used, but a null view still makes this throw.
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
        new TimeLuckyLauncher(null).start(this.activity, LunarDetailActivity.getYear(this.activity), LunarDetailActivity.getMonth(this.activity), LunarDetailActivity.getDay(this.activity));
    }
}
