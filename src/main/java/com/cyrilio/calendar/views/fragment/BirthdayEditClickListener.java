/*
 * Opens the birthday edit screen for one list row. The click starts UpdateBirthdayActivity's
 * launcher with the fragment's activity and that row's CalendarBirthday, then closes the row's
 * swipe menu.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.view.View;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.CalendarBirthday;
import com.cyrilio.calendar.views.activity.UpdateBirthdayActivity;
import com.cyrilio.calendar.views.activity.UpdateBirthdayLauncher;
import com.cyrilio.calendar.views.widgets.SwipeMenuLayout;

final class BirthdayEditClickListener implements View.OnClickListener {

    final SubBirthdayFragment$createBirthdayAdapter$1 adapter;
    final CalendarBirthday birthday;
    /**
     * The row view whose SwipeMenuLayout, found by R.id.birthday_swipe, is closed after the
     * launch.
     */
    final View itemView;

    BirthdayEditClickListener(SubBirthdayFragment$createBirthdayAdapter$1 subBirthdayFragment$createBirthdayAdapter$1, CalendarBirthday calendarBirthday, View view) {
        super();
        this.adapter = subBirthdayFragment$createBirthdayAdapter$1;
        this.birthday = calendarBirthday;
        this.itemView = view;
    }


    @Override
    public final void onClick(View view) {
        UpdateBirthdayLauncher updateBirthdayLauncher = UpdateBirthdayActivity.Companion;
        Context context = adapter.fragment.getActivity();
        // A detached fragment has no activity. The click then throws a NullPointerException before
        // the launch and before the menu is closed, so the menu stays open.
        if (context == null) {
            throw new NullPointerException();
        }
        updateBirthdayLauncher.start(context, birthday);
        ((SwipeMenuLayout) itemView.findViewById(R.id.birthday_swipe)).closeMenu();
    }
}
