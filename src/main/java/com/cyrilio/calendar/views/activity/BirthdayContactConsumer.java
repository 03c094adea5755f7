/*
 * Takes a contact picked elsewhere and puts its name into the update-birthday screen's name field,
 * then clears focus from that field.
 */
package com.cyrilio.calendar.views.activity;

import android.widget.EditText;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.entity.Contact;

import io.reactivex.functions.Consumer;

final class BirthdayContactConsumer<T> implements Consumer<Contact> {
    final UpdateBirthdayActivity activity;

    BirthdayContactConsumer(UpdateBirthdayActivity updateBirthdayActivity) {
        this.activity = updateBirthdayActivity;
    }

    /**
     * Any text already typed in the name field is replaced by the contact's name before focus is
     * cleared.
     */
    @Override
    public final void accept(Contact contact) {
        ((EditText) this.activity.findView(R.id.update_person_name)).setText(contact.getName());
        ((EditText) this.activity.findView(R.id.update_person_name)).clearFocus();
    }
}
