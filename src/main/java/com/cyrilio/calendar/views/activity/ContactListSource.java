package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.entity.Contact;

import java.util.ArrayList;
import java.util.List;

import a.a.ac;
import a.a.ae;
import b.f.b.Intrinsics;

/**
 * Emits the contact list given at construction to each subscriber as one value.
 */
final class ContactListSource<T> implements ae<List<Contact>> {
    final ArrayList contacts;

    ContactListSource(ArrayList contacts) {
        this.contacts = contacts;
    }

    @Override
    public final void a(ac<List<Contact>> it) {
        Intrinsics.c(it, "e");
        it.a(this.contacts);
    }
}
