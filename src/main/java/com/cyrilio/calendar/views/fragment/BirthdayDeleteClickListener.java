/*
 * Deletes one birthday when its delete button is clicked, through an RxJava Single built from
 * BirthdayDeleteEmitter. An emitted event id goes to BirthdayDeleteConsumer, and errors go to
 * BirthdayDeleteErrorConsumer.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;

import com.cyrilio.calendar.database.CalendarBirthday;

final class BirthdayDeleteClickListener implements View.OnClickListener {

    final SubBirthdayFragment$createBirthdayAdapter$1 adapter;
    final CalendarBirthday birthday;


    BirthdayDeleteClickListener(SubBirthdayFragment$createBirthdayAdapter$1 subBirthdayFragment$createBirthdayAdapter$1, CalendarBirthday calendarBirthday) {
        super();
        this.adapter = subBirthdayFragment$createBirthdayAdapter$1;
        this.birthday = calendarBirthday;
    }


    @Override
    public final void onClick(View view) {
        // subscribeOn(io) runs the emitter's database delete off the main thread, and
        // observeOn(mainThread) delivers the event id or the error on the UI thread.
        io.reactivex.Single.create((io.reactivex.SingleOnSubscribe) new BirthdayDeleteEmitter(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer) new BirthdayDeleteConsumer(this), (io.reactivex.functions.Consumer) BirthdayDeleteErrorConsumer.INSTANCE);
    }
}
