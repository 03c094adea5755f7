package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class RemindPickerEnsureListener implements View.OnClickListener {
    final CustomRemindPickerSetup setup;

    RemindPickerEnsureListener(CustomRemindPickerSetup setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View view) {
        // j() runs before e() on the same end picker; cancel skips j().
        CreateRemindFragment.endPickerOf(setup.fragment).j();
        CreateRemindFragment.endPickerOf(setup.fragment).e();
    }
}
