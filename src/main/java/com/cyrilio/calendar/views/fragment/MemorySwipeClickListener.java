/*
 * Opens a memorial day row's swipe menu on click. A menu that is already open is left alone.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.views.widgets.SwipeMenuLayout;

final class MemorySwipeClickListener implements View.OnClickListener {

    final View v;


    MemorySwipeClickListener(View view) {
        super();
        this.v = view;
    }


    @Override
    public final void onClick(View view) {

        SwipeMenuLayout swipeMenuLayout;
        swipeMenuLayout = (SwipeMenuLayout) v.findViewById(R.id.memory_swipe);

        // Both lookups use R.id.memory_swipe and need a SwipeMenuLayout inside this row view.
        if (!swipeMenuLayout.isOpen()) {
            ((SwipeMenuLayout) v.findViewById(R.id.memory_swipe)).openMenu();
        }
    }
}
