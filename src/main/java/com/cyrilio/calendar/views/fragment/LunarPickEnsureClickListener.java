package com.cyrilio.calendar.views.fragment;

import android.view.View;

/**
 * 确认日期选择
 */
final class LunarPickEnsureClickListener implements View.OnClickListener {

    final LunarPickerSetup holder;

    LunarPickEnsureClickListener(LunarPickerSetup lunarPickerSetup) {
        this.holder = lunarPickerSetup;
    }

    @Override
    public final void onClick(View view) {
        // Calls returnData() before dismiss() on ChineseLunarFragment's picker, the same order as the ensure
        // button on the upcoming picker.
        ChineseLunarFragment.getTimePicker(this.holder.fragment).returnData();
        ChineseLunarFragment.getTimePicker(this.holder.fragment).dismiss();
    }
}
