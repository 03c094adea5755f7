package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class RemindPickerCancelClick implements View.OnClickListener {
    final RemindPickerSetup setup;

    RemindPickerCancelClick(RemindPickerSetup setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View view) {
        // Calls dismiss() without the returnData() step that the ensure button runs.
        CreateRemindFragment.startPickerOf(setup.fragment).dismiss();
    }
}
