/*
 * Item-click callback for the contacts list. It marks the clicked position as selected in the
 * adapter and records the contact at that position as the activity's selected contact.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

import com.cyrilio.calendar.entity.Contact;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class PhoneContactsItemClickListener extends Lambda<Unit> implements Function2<Integer, View, Unit> {
    final PhoneContactsActivity activity;

    PhoneContactsItemClickListener(PhoneContactsActivity phoneContactsActivity) {
        super(2);
        this.activity = phoneContactsActivity;
    }

    @Override
    public Unit invoke(Integer position, View view) {
        // The boxed position is unboxed here, so a null would throw before the adapter is touched.
        invoke(position.intValue(), view);
        return Unit.INSTANCE;
    }

    public final void invoke(int i, View view) {
        PhoneContactsActivity.access$getLazyAdapter(this.activity).setSelectedPosition(i);
        PhoneContactsActivity phoneContactsActivity = this.activity;
        // The contact is read from the adapter's data by the same index, so i must lie within that
        // list; for example, position 3 gives the fourth contact.
        ArrayList contacts = PhoneContactsActivity.access$getLazyAdapter(this.activity).getData();
        PhoneContactsActivity.access$setSelectedContact$p(phoneContactsActivity, (Contact) contacts.get(i));
    }
}
