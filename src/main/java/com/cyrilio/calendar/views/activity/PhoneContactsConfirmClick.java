/*
 * Confirm button for PhoneContactsActivity. With a contact selected, it passes that contact to the
 * shared ContactPicker and finishes the activity. With none selected, it shows a short toast and
 * the activity stays open.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

import com.cyrilio.calendar.entity.Contact;
import com.dallaza.base.android.kotlin.ContactPicker;
import com.dallaza.base.android.kotlin.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

final class PhoneContactsConfirmClick implements View.OnClickListener {
    final PhoneContactsActivity activity;

    @Override
    public final void onClick(View view) {
        if (PhoneContactsActivity.access$getSelectedContact$p(this.activity) != null) {
            ContactPicker picker = ContactPicker.Companion.getInstance();
            // The selection is read a second time; throwNpe covers the case where it became null
            // between the two reads.
            Contact selectedContact = PhoneContactsActivity.access$getSelectedContact$p(this.activity);
            if (selectedContact == null) {
                Intrinsics.throwNpe();
            }
            picker.pick(selectedContact);
            this.activity.finish();
        } else {
            // The toast text is Chinese for "no contact selected".
            ToastUtils.showToast$default(this.activity, "未选中任何联系人", 0, 4, null);
        }
    }

    PhoneContactsConfirmClick(PhoneContactsActivity activity) {
        this.activity = activity;
    }
}
