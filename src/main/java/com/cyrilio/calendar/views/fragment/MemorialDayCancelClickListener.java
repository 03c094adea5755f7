package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class MemorialDayCancelClickListener implements View.OnClickListener {
    final MemorialDayDialogViewInitializer parent;

    MemorialDayCancelClickListener(MemorialDayDialogViewInitializer parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        // Calls only dismiss(). Unlike confirm, it does not call returnData() first.
        CreateMemorialDayFragment.access$getDatePickerOf(parent.fragment).dismiss();
    }
}
