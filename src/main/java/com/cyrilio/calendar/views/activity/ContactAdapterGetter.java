/*
 * Zero-argument Kotlin function that builds the contact list adapter by delegating to
 * PhoneContactsActivity's adapter factory; invoke() hands back the same result as create(), typed
 * as Object.
 */
package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.entity.Contact;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ContactAdapterGetter extends Lambda implements Function0 {
    final PhoneContactsActivity activity;

    ContactAdapterGetter(PhoneContactsActivity activity) {
        // Arity 0 tells the Kotlin Lambda base that this function takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return create();
    }

    public final BaseRecyclerAdapter<Contact> create() {
        return PhoneContactsActivity.access$createContactAdapter(this.activity);
    }
}
