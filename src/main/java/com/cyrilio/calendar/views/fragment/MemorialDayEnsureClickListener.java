package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class MemorialDayEnsureClickListener implements View.OnClickListener {
    final MemorialDayDialogViewInitializer parent;

    MemorialDayEnsureClickListener(MemorialDayDialogViewInitializer parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        // Confirm calls returnData() before dismiss(). Cancel calls only dismiss(), so removing returnData() here would make
        // confirm behave like cancel.
        CreateMemorialDayFragment.access$getDatePickerOf(parent.fragment).returnData();
        CreateMemorialDayFragment.access$getDatePickerOf(parent.fragment).dismiss();
    }
}
