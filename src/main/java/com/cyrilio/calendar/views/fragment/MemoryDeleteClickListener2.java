/*
 * Click handler for a memorial day row. It launches UpdateMemorialDayActivity for the row's
 * CalendarMemory and then closes the row's swipe menu. The adapter holder supplies the fragment,
 * and itemView is the row whose memory_swipe layout gets closed.
 */
package com.cyrilio.calendar.views.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.CalendarMemory;
import com.cyrilio.calendar.views.activity.UpdateMemorialDayActivity;
import com.cyrilio.calendar.views.widgets.SwipeMenuLayout;

final class MemoryDeleteClickListener2 implements View.OnClickListener {
    final SubMemorialDayFragment$createMemoryAdapter$1 holder;
    final CalendarMemory memorial;
    final View itemView;

    MemoryDeleteClickListener2(SubMemorialDayFragment$createMemoryAdapter$1 holder, CalendarMemory memorial, View itemView) {
        this.holder = holder;
        this.memorial = memorial;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View it) {
        FragmentActivity activity = holder.fragment.getActivity();
        // Throws NullPointerException if the fragment is detached, so neither the launch nor the
        // menu close happens.
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        UpdateMemorialDayActivity.Companion.launch(activity, memorial);
        ((SwipeMenuLayout) itemView.findViewById(R.id.memory_swipe)).closeMenu();
    }
}
