/*
 * On each CalendarEvent, moves MainActivity's calendar_main_pager to page 1, whatever the event
 * carries.
 */
package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.event.CalendarEvent;
import com.cyrilio.calendar.views.widgets.NonSenseViewPager;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class MainPagerSwitchConsumer<T> implements Consumer<CalendarEvent> {
    final MainActivity activity;

    @Override
    public final void accept(CalendarEvent calendarEvent) {
        NonSenseViewPager nonSenseViewPager = (NonSenseViewPager) this.activity._$_findCachedViewById(R.id.calendar_main_pager);
        // Throws if the pager is missing from the activity's cached views, before any page change
        // is attempted.
        Intrinsics.checkExpressionValueIsNotNull(nonSenseViewPager, "calendar_main_pager");
        // Setting the page is repeated for every event, even when page 1 is already showing.
        nonSenseViewPager.setCurrentItem(1);
    }

    MainPagerSwitchConsumer(MainActivity activity) {
        this.activity = activity;
    }
}
