/*
 * Click listener that closes PhoneContactsActivity through finish(), whatever view was clicked.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class PhoneContactsFinishListener implements View.OnClickListener {
    final PhoneContactsActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    PhoneContactsFinishListener(PhoneContactsActivity activity) {
        this.activity = activity;
    }
}
