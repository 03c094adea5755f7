package com.cyrilio.calendar.views.fragment;

import android.view.View;

import com.dallaza.base.android.kotlin.util.KeyboardUtils;

final class BirthdayAltKeyboardHideClickListener implements View.OnClickListener {
    final CreateBirthdayFragment fragment;

    BirthdayAltKeyboardHideClickListener(CreateBirthdayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The soft keyboard is hidden first, so it is closed before show() runs on the date picker.
        KeyboardUtils.hideSoftInput(fragment.getActivity(), v);
        CreateBirthdayFragment.access$getDatePicker(fragment).show();
    }

}
