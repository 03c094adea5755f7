/*
 * A one-shot layout listener that waits for the calendar_app bar to be laid out. It then passes
 * the bar's measured height to the fragment through setSelectedPosition.
 */
package com.cyrilio.calendar.views.fragment;

import android.support.design.widget.AppBarLayout;
import android.view.ViewTreeObserver;

import com.cyrilio.calendar.R;

import kotlin.jvm.internal.Intrinsics;

public final class PerpetualLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PerpetualCalendarFragment fragment;

    PerpetualLayoutListener(PerpetualCalendarFragment this$0) {
        this.fragment = this$0;
    }

    @Override
    public void onGlobalLayout() {
        AppBarLayout appBar = (AppBarLayout) this.fragment.findCachedView(R.id.calendar_app);
        Intrinsics.checkExpressionValueIsNotNull(appBar, "calendar_app");
        // The listener removes itself first so later layout passes do not call it again. The
        // height is read only after a layout pass, because getHeight() is 0 before the view is
        // measured.
        appBar.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
        PerpetualCalendarFragment owner = this.fragment;
        AppBarLayout appBarLayout = (AppBarLayout) this.fragment.findCachedView(R.id.calendar_app);
        Intrinsics.checkExpressionValueIsNotNull(appBarLayout, "calendar_app");
        PerpetualCalendarFragment.setSelectedPosition(owner, appBarLayout.getHeight());
    }
}
