package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class RemindPickerEnsureListener implements View.OnClickListener {
    final CustomRemindPickerSetup setup;

    RemindPickerEnsureListener(CustomRemindPickerSetup setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View view) {
        // returnData() runs before dismiss() on the same end picker; cancel skips returnData().
        CreateRemindFragment.endPickerOf(setup.fragment).returnData();
        CreateRemindFragment.endPickerOf(setup.fragment).dismiss();
    }
}
