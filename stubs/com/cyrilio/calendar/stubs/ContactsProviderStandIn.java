// Stand-in for Android's contacts provider (authority com.android.contacts), a host part Robolectric lacks: the
// names (contacts: _id, display_name) and phone numbers (data/phones: contact_id, data1) as PhoneContactsActivity
// reads them, in memory; rows are added by inserting through the same URIs.
// Register it with Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY).
package com.cyrilio.calendar.stubs;

import android.provider.ContactsContract;

public class ContactsProviderStandIn extends TableProviderStandIn {
    public ContactsProviderStandIn() {
        addTable(ContactsContract.AUTHORITY, "contacts", "Contacts", "display_name TEXT");
        addTable(ContactsContract.AUTHORITY, "data/phones", "Phones", "contact_id INTEGER, data1 TEXT");
    }
}
