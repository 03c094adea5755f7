package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class PerpetualEnsurePickClickListener implements View.OnClickListener {
    final PerpetualPickerBinder this$0;

    PerpetualEnsurePickClickListener(PerpetualPickerBinder this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(View it) {
        // Both calls go to the fragment's picker, returnData() before dismiss(); cancel calls only dismiss().
        PerpetualCalendarFragment.getTimePickerStatic(this.this$0.fragment).returnData();
        PerpetualCalendarFragment.getTimePickerStatic(this.this$0.fragment).dismiss();
    }
}
