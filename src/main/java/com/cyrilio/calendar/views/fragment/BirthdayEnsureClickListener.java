package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class BirthdayEnsureClickListener implements View.OnClickListener {
    final BirthdayDialogViewInitializer parent;

    BirthdayEnsureClickListener(BirthdayDialogViewInitializer parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        // Confirm calls j() before e(). Cancel calls only e(), so removing j() here would make
        // confirm behave like cancel.
        CreateBirthdayFragment.access$getTimePicker(parent.fragment).j();
        CreateBirthdayFragment.access$getTimePicker(parent.fragment).e();
    }
}
