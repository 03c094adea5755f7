/*
 * Opens CreateUpcomingFragment's time picker when clicked, after hiding the soft keyboard for the
 * clicked view. The picker's ensure and cancel buttons, wired by UpcomingViewBinder, close it
 * again.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dallaza.base.android.kotlin.util.KeyboardUtils;

/**
 * 确定日期选择点击
 */
final class UpcomingConfirmClickListener implements View.OnClickListener {

    final CreateUpcomingFragment fragment;

    UpcomingConfirmClickListener(CreateUpcomingFragment createUpcomingFragment) {
        this.fragment = createUpcomingFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.getActivity();
        // A detached fragment has no activity, and the click then throws NullPointerException
        // before the picker is shown.
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) activity, "activity!!");
        Context context = activity;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) view, "v");
        // Hides the soft keyboard before show() is called on the picker.
        KeyboardUtils.hideSoftInput(context, view);
        CreateUpcomingFragment.timePickerOf(this.fragment).show();
    }
}
