/*
 * Opens the swipe menu of the row it was built for when that row's content area is tapped.
 */
package com.cyrilio.calendar.adapters;

import android.view.View;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.views.widgets.SwipeMenuLayout;

final class ItemViewClickListener implements View.OnClickListener {

    final View itemView;

    ItemViewClickListener(View itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View it) {
        SwipeMenuLayout swipeLayout = (SwipeMenuLayout)this.itemView.findViewById(R.id.upcoming_swipe);
        // A tap while the menu is already open does nothing here.
        if (!swipeLayout.isOpen()) {
            ((SwipeMenuLayout)this.itemView.findViewById(R.id.upcoming_swipe)).openMenu();
        }

    }
}
