/*
 * A LinearLayoutManager whose smooth scrolls end with the target item's start edge aligned to the
 * start of the list. This differs from the default scroller, which moves the item only as far as
 * needed to make it visible. Each smoothScrollToPosition call builds a fresh scroller aimed at the
 * requested position.
 */
package com.cyrilio.calendar.views.widgets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SmoothScrollerLinearLayoutManager extends LinearLayoutManager {
    public SmoothScrollerLinearLayoutManager(@NotNull Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(@Nullable RecyclerView recyclerView, @Nullable RecyclerView.State state, int position) {
        // The scroller is created from the RecyclerView's context, so recyclerView must not be
        // null here.
        CustomSmoothLinearScroller scroller = new CustomSmoothLinearScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    public static final class CustomSmoothLinearScroller extends LinearSmoothScroller {
        public CustomSmoothLinearScroller(@NotNull Context context) {
            super(context);
        }

        // aligns the start of the target view with the start of the box
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // The snap preference is ignored: e.g. a view starting at 250 in a box starting at 0
            // gives -250, which moves it to the start even when it is already fully visible.
            return boxStart - viewStart;
        }
    }
}
