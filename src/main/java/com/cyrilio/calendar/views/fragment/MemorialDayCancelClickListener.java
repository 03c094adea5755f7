package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class MemorialDayCancelClickListener implements View.OnClickListener {
    final MemorialDayDialogViewInitializer parent;

    MemorialDayCancelClickListener(MemorialDayDialogViewInitializer parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        // Calls only e(). Unlike confirm, it does not call j() first.
        CreateMemorialDayFragment.access$getDatePickerOf(parent.fragment).e();
    }
}
