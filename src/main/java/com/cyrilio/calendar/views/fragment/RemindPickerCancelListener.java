package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class RemindPickerCancelListener implements View.OnClickListener {
    final CustomRemindPickerSetup setup;

    RemindPickerCancelListener(CustomRemindPickerSetup setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View view) {
        // Cancel calls only e(), leaving out the j() call the ensure button makes.
        CreateRemindFragment.endPickerOf(setup.fragment).e();
    }
}
