/*
 * When subscribed, deletes a birthday row by id and then emits the linked calendar event id, if
 * there is one, to the subscriber.
 */
package com.cyrilio.calendar.views.fragment;

import com.cyrilio.calendar.database.DatabaseProvider;

final class BirthdayDeleteEmitter<T> implements io.reactivex.SingleOnSubscribe<Long> {

    final BirthdayDeleteClickListener parent;


    BirthdayDeleteEmitter(BirthdayDeleteClickListener birthdayDeleteClickListener) {
        super();
        this.parent = birthdayDeleteClickListener;
    }


    @Override
    public final void subscribe(io.reactivex.SingleEmitter<Long> acVar) {
        // The row is deleted first, whatever its event id.
        DatabaseProvider.INSTANCE.getBirthdayDao().deleteById(parent.birthday.getId());
        // only a birthday linked to a calendar event passes its event id on
        if (parent.birthday.getEventId() > -1L) {
            acVar.onSuccess(parent.birthday.getEventId());
        }
    }
}
