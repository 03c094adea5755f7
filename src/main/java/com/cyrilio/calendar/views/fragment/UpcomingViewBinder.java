/*
 * Wires the time picker's custom layout after it is inflated: the ensure button confirms and
 * closes the picker, the cancel button only closes it, and the lunar checkbox switches the
 * calendar. Each listener gets this binder to reach CreateUpcomingFragment's picker, and the
 * checkbox listener also gets the layout root.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyrilio.calendar.R;

/**
 * 初始化时间选择器视图回调
 */
final class UpcomingViewBinder implements com.bigkoo.pickerview.listener.CustomListener {

    final CreateUpcomingFragment fragment;

    UpcomingViewBinder(CreateUpcomingFragment createUpcomingFragment) {
        this.fragment = createUpcomingFragment;
    }

    @Override
    public final void customLayout(View view) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) view, "v");
        ((TextView) view.findViewById(R.id.ensure_pick)).setOnClickListener(new UpcomingEnsureClickListener(this));
        ((TextView) view.findViewById(R.id.cancel_pick)).setOnClickListener(new UpcomingCancelClickListener(this));
        ((CheckBox) view.findViewById(R.id.lunar_switcher)).setOnCheckedChangeListener(new LunarSwitchCheckedListener(this, view));
    }
}
