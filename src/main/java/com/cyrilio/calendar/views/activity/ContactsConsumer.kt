/*
 * Takes a contact list from an RxJava stream, puts it into the activity's adapter, and shows the
 * empty-state image when the list is empty.
 */
package com.cyrilio.calendar.views.activity

import com.cyrilio.calendar.entity.Contact
import com.cyrilio.calendar.util.setVisible
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_phone_contacts.*

class ContactsConsumer(private val activity: PhoneContactsActivity): Consumer<List<Contact>> {

    override fun accept(data: List<Contact>) {
        updateContacts(data)
    }

    private fun updateContacts(contacts: List<Contact>) {
        // The list must be an ArrayList at runtime, because setData takes one and the cast throws
        // otherwise.
        activity.lazyAdapter.setData(contacts as ArrayList<Contact>)
        activity.empty_img.setVisible(contacts.isEmpty())
    }
}
