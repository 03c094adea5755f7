/*
 * Item-click function for ModernChineseLunarActivity that scrolls to the tapped item's index,
 * passing true as the second flag of scrollToIndex.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ModernItemClickListener extends Lambda implements Function2 {
    final ModernChineseLunarActivity activity;

    ModernItemClickListener(ModernChineseLunarActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object position, Object view) {
        // The position arrives boxed, so it is unboxed through Number; returning Unit satisfies
        // Function2.
        onItemClick(((Number) position).intValue(), (View) view);
        return Unit.INSTANCE;
    }

    public final void onItemClick(int position, View view) {
        // The view is unused, but a null view still makes this throw.
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
        ModernChineseLunarActivity.access$scrollToIndex(this.activity, position, true);
    }
}
