/*
 * Opens a birthday row's swipe menu on click. A menu that is already open is left alone.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.views.widgets.SwipeMenuLayout;

final class BirthdaySwipeClickListener implements View.OnClickListener {

    final View itemView;

    BirthdaySwipeClickListener(View view) {
        super();
        this.itemView = view;
    }


    @Override
    public final void onClick(View view) {

        SwipeMenuLayout swipeMenuLayout;
        swipeMenuLayout = (SwipeMenuLayout) itemView.findViewById(R.id.birthday_swipe);
        // The layout is looked up again by R.id.birthday_swipe inside the branch, so both lookups
        // need a SwipeMenuLayout in this row.
        if (!swipeMenuLayout.isOpen()) {
            ((SwipeMenuLayout) itemView.findViewById(R.id.birthday_swipe)).openMenu();
        }
    }
}
