package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class PerpetualCancelPickClickListener implements View.OnClickListener {
    final PerpetualPickerBinder this$0;

    PerpetualCancelPickClickListener(PerpetualPickerBinder binder) {
        this.this$0 = binder;
    }

    @Override
    public final void onClick(View view) {
        // Unlike the confirm button, this skips returnData() and calls only dismiss().
        PerpetualCalendarFragment.getTimePickerStatic(this.this$0.fragment).dismiss();
    }
}
