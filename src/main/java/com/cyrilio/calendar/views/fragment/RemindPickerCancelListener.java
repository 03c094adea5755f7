package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class RemindPickerCancelListener implements View.OnClickListener {
    final CustomRemindPickerSetup setup;

    RemindPickerCancelListener(CustomRemindPickerSetup setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View view) {
        // Cancel calls only dismiss(), leaving out the returnData() call the ensure button makes.
        CreateRemindFragment.endPickerOf(setup.fragment).dismiss();
    }
}
