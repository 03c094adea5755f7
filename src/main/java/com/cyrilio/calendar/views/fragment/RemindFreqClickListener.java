/*
 * Opens the repeat-frequency selector on CreateRemindFragment when the frequency field is clicked.
 * It hides the soft keyboard for the clicked view and shows the selector in the child fragment
 * manager. It then gives the remind_freq field the remind icon color and a stroked background.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.dallaza.base.android.kotlin.util.KeyboardUtils;

/**
 * 设置提醒重复点击
 */
final class RemindFreqClickListener implements View.OnClickListener {

    final CreateRemindFragment fragment;

    RemindFreqClickListener(CreateRemindFragment createRemindFragment) {
        this.fragment = createRemindFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity() is null once the fragment is detached, and the click then throws
        // NullPointerException before the keyboard is hidden.
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) activity, "activity!!");
        Context context = activity;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) view, "v");
        KeyboardUtils.hideSoftInput(context, view);
        // The tag remind_freq names this dialog within the child fragment manager.
        CreateRemindFragment.frequencySelectorOf(this.fragment).show(this.fragment.getChildFragmentManager(), "remind_freq");
        ((TextView) this.fragment.findCachedView(R.id.remind_freq)).setTextColor(this.fragment.getResources().getColor(R.color.remindIconColor));
        ((TextView) this.fragment.findCachedView(R.id.remind_freq)).setBackgroundResource(R.drawable.rect_stroke_cccc_6dp);
    }
}
