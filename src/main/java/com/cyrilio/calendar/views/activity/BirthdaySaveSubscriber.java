/*
 * Runs the birthday update for the save listener: the DAO's returned count decides whether the
 * Single succeeds with the element or fails.
 */
package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.database.CalendarBirthday;
import com.cyrilio.calendar.database.DatabaseProvider;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class BirthdaySaveSubscriber implements SingleOnSubscribe<CalendarBirthday> {
    final BirthdaySaveClickListener parent;

    BirthdaySaveSubscriber(BirthdaySaveClickListener birthdaySaveClickListener) {
        this.parent = birthdaySaveClickListener;
    }

    @Override
    public final void subscribe(SingleEmitter<CalendarBirthday> emitter) {
        // A count above zero emits the same element instance. Zero or less becomes an
        // IllegalArgumentException, which routes the subscriber to its error consumer.
        if (DatabaseProvider.INSTANCE.getBirthdayDao().update(UpdateBirthdayActivity.access$getBirthElement$p(this.parent.activity)) > 0) {
            emitter.onSuccess(UpdateBirthdayActivity.access$getBirthElement$p(this.parent.activity));
        } else {
            emitter.onError(new IllegalArgumentException("update birthday failed"));
        }
    }
}
