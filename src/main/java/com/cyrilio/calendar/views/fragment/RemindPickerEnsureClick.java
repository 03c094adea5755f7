package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class RemindPickerEnsureClick implements View.OnClickListener {
    final RemindPickerSetup setup;

    RemindPickerEnsureClick(RemindPickerSetup setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View view) {
        // returnData() must precede dismiss() on the start picker; cancel calls only dismiss().
        CreateRemindFragment.startPickerOf(setup.fragment).returnData();
        CreateRemindFragment.startPickerOf(setup.fragment).dismiss();
    }
}
