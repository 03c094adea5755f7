package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class BirthdayEnsureClickListener implements View.OnClickListener {
    final BirthdayDialogViewInitializer parent;

    BirthdayEnsureClickListener(BirthdayDialogViewInitializer parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        // Confirm calls returnData() before dismiss(). Cancel calls only dismiss(), so removing returnData() here would make
        // confirm behave like cancel.
        CreateBirthdayFragment.access$getDatePicker(parent.fragment).returnData();
        CreateBirthdayFragment.access$getDatePicker(parent.fragment).dismiss();
    }
}
