package com.cyrilio.calendar.views.fragment;

import android.view.View;

final class PerpetualEnsurePickClickListener implements View.OnClickListener {
    final PerpetualPickerBinder this$0;

    PerpetualEnsurePickClickListener(PerpetualPickerBinder this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(View it) {
        // Both calls go to the fragment's picker, j() before e(); cancel calls only e().
        PerpetualCalendarFragment.getTimePickerStatic(this.this$0.fragment).j();
        PerpetualCalendarFragment.getTimePickerStatic(this.this$0.fragment).e();
    }
}
