package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class BirthdayCancelClickListener implements View.OnClickListener {
    final BirthdayDialogViewInitializer parent;

    BirthdayCancelClickListener(BirthdayDialogViewInitializer parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        // Calls only dismiss(). Unlike confirm, it does not call returnData() first.
        CreateBirthdayFragment.access$getDatePicker(parent.fragment).dismiss();
    }
}
