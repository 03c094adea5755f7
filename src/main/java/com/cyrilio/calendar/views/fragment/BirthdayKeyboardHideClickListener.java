package com.cyrilio.calendar.views.fragment;

import android.view.View;

import com.dallaza.base.android.kotlin.util.KeyboardUtils;

/**
 * 隐藏键盘点击事件
 */
final class BirthdayKeyboardHideClickListener implements View.OnClickListener {
    final CreateBirthdayFragment fragment;

    BirthdayKeyboardHideClickListener(CreateBirthdayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The soft keyboard is hidden first, so it is closed before show() runs on the time picker.
        KeyboardUtils.hideSoftInput(fragment.getActivity(), v);
        CreateBirthdayFragment.access$getTimePicker(fragment).show();
    }

}
