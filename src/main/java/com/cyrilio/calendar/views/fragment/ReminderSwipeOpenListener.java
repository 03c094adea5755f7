/*
 * Click handler that opens a reminder row's swipe menu.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.views.widgets.SwipeMenuLayout;

final class ReminderSwipeOpenListener implements View.OnClickListener {
    final View itemView;

    ReminderSwipeOpenListener(View itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View it) {
        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) this.itemView.findViewById(R.id.reminder_swipe);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(swipeMenuLayout, "itemView.reminder_swipe");
        // Opens the menu only when it is closed, so a click on an already open row leaves it as it
        // is. The layout is looked up again for the openMenu call.
        if (!swipeMenuLayout.isOpen()) {
            ((SwipeMenuLayout) itemView.findViewById(R.id.reminder_swipe)).openMenu();
        }
    }
}
