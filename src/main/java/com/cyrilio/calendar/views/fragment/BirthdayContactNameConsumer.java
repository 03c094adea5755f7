/*
 * Fills the person_name field with the name of each Contact emitted to it, then clears the field's
 * focus.
 */
package com.cyrilio.calendar.views.fragment;

import android.widget.EditText;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.entity.Contact;

final class BirthdayContactNameConsumer implements io.reactivex.functions.Consumer<Contact> {
    final CreateBirthdayFragment fragment;

    BirthdayContactNameConsumer(CreateBirthdayFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Focus is cleared after setText so the filled field is no longer focused.
     */
    @Override
    public final void accept(Contact t) {
        ((EditText) fragment._$_findCachedViewById(R.id.person_name)).setText(t.getName());
        ((EditText) fragment._$_findCachedViewById(R.id.person_name)).clearFocus();
    }
}
