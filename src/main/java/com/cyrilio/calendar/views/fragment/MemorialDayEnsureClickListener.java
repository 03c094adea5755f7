package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class MemorialDayEnsureClickListener implements View.OnClickListener {
    final MemorialDayDialogViewInitializer parent;

    MemorialDayEnsureClickListener(MemorialDayDialogViewInitializer parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        // Confirm calls j() before e(). Cancel calls only e(), so removing j() here would make
        // confirm behave like cancel.
        CreateMemorialDayFragment.access$getDatePickerOf(parent.fragment).j();
        CreateMemorialDayFragment.access$getDatePickerOf(parent.fragment).e();
    }
}
