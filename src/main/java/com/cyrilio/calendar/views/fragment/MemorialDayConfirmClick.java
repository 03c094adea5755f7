/*
 * On click, passes the activity and the clicked view to KeyboardUtils.hideSoftInput, then shows
 * the fragment's date picker.
 */
package com.cyrilio.calendar.views.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dallaza.base.android.kotlin.util.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * 选择时间控件，并收起键盘
 */
final class MemorialDayConfirmClick implements View.OnClickListener {
    final CreateMemorialDayFragment fragment;

    MemorialDayConfirmClick(CreateMemorialDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        // getActivity() returns null once the fragment is detached. Intrinsics.throwNpe then
        // throws NullPointerException instead of passing null onward.
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        KeyboardUtils.hideSoftInput(activity, view);
        CreateMemorialDayFragment.access$getDatePickerOf(fragment).show();
    }
}
