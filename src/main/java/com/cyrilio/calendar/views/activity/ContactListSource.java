/*
 * Single source that emits a contact list fixed at construction: each subscription calls onSuccess
 * with the same ArrayList object, so every subscriber receives that one list.
 */
package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.entity.Contact;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

final class ContactListSource<T> implements SingleOnSubscribe<List<Contact>> {
    final ArrayList contacts;

    ContactListSource(ArrayList contacts) {
        this.contacts = contacts;
    }

    @Override
    public final void subscribe(SingleEmitter<List<Contact>> it) {
        // Throws before emitting if the emitter is null; "e" only names the parameter in the
        // exception text.
        Intrinsics.checkParameterIsNotNull(it, "e");
        it.onSuccess(this.contacts);
    }
}
