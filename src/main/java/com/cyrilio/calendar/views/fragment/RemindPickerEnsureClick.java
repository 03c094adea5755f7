package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class RemindPickerEnsureClick implements View.OnClickListener {
    final RemindPickerSetup setup;

    RemindPickerEnsureClick(RemindPickerSetup setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View view) {
        // j() must precede e() on the start picker; cancel calls only e().
        CreateRemindFragment.startPickerOf(setup.fragment).j();
        CreateRemindFragment.startPickerOf(setup.fragment).e();
    }
}
