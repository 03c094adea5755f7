/*
 * Deletes one memorial day when its delete button is clicked, through an RxJava Single built from
 * MemoryDeleteEmitter. An emitted event id goes to MemoryDeleteConsumer, and errors go to
 * MemoryDeleteErrorConsumer.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;

import com.cyrilio.calendar.database.CalendarMemory;

final class MemoryDeleteClickListener implements View.OnClickListener {

    final SubMemorialDayFragment$createMemoryAdapter$1 adapter;
    final CalendarMemory memorial;


    MemoryDeleteClickListener(SubMemorialDayFragment$createMemoryAdapter$1 subMemorialDayFragment$createMemoryAdapter$1, CalendarMemory calendarMemory) {
        super();
        this.adapter = subMemorialDayFragment$createMemoryAdapter$1;
        this.memorial = calendarMemory;
    }


    @Override
    public final void onClick(View view) {
        // The database delete runs on the IO scheduler, while the consumer and the error logger
        // run on the main thread.
        io.reactivex.Single.create((io.reactivex.SingleOnSubscribe) new MemoryDeleteEmitter(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer) new MemoryDeleteConsumer(this), (io.reactivex.functions.Consumer) MemoryDeleteErrorConsumer.INSTANCE);
    }
}
