/*
 * A Function0 wrapper that builds the birthday list adapter by calling the fragment's
 * access$createBirthdayAdapter.
 */
package com.cyrilio.calendar.views.fragment;

import com.cyrilio.calendar.database.CalendarBirthday;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

final class BirthdayAdapterGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    final SubBirthdayFragment fragment;


    BirthdayAdapterGetter(SubBirthdayFragment subBirthdayFragment) {
        // super(0) gives the Kotlin Lambda an arity of zero, matching Function0's argument-free
        // invoke.
        super(0);
        this.fragment = subBirthdayFragment;
    }


    /**
     * Returns getAdapter() as Object. Each call goes back to SubBirthdayFragment.access$createBirthdayAdapter,
     * and nothing is cached here.
     */
    @Override
    public Object invoke() {
        return getAdapter();
    }


    public final BaseRecyclerAdapter<CalendarBirthday> getAdapter() {
        return SubBirthdayFragment.access$createBirthdayAdapter(fragment);
    }
}
