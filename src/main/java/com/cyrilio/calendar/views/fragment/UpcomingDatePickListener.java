/*
 * Handles a time chosen in CreateUpcomingFragment's picker. A time earlier than now is rejected
 * with a toast and changes nothing. Otherwise the time is stored in millis, the remind-cleared
 * flag is set to true, the clear button is shown and the remind time label shows the formatted
 * date. ClearRemindClickListener reverses these changes.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.CalendarUtils;
import com.cyrilio.calendar.util.ViewExtensionsKt;
import com.dallaza.base.android.kotlin.util.ToastUtils;

import java.util.Date;

/**
 * 挑选提醒的日期
 */
final class UpcomingDatePickListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {

    final CreateUpcomingFragment fragment;

    UpcomingDatePickListener(CreateUpcomingFragment createUpcomingFragment) {
        this.fragment = createUpcomingFragment;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) date, "date");
        // The comparison uses epoch millis against the moment of selection, so a time even one
        // millisecond in the past is refused, while an equal time passes.
        if (date.getTime() < new Date().getTime()) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) activity, "activity!!");
            Context context = activity;
            ToastUtils.showToast$default(context, "提醒时间不能小于当前时间", 0, 4, null);
            return;
        }
        // Wrapping the value in a Joda DateTime and reading getMillis() returns the same number as
        // date.getTime().
        CreateUpcomingFragment.setRemindTimeMillis(this.fragment, new org.joda.time.DateTime(date.getTime()).getMillis());
        // The flag is set only after the time passes the check above, so a rejected pick leaves
        // the earlier state untouched.
        CreateUpcomingFragment.setRemindCleared(this.fragment, true);
        ImageView clear_remind = (ImageView) this.fragment.findCachedView(R.id.clear_remind);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) clear_remind, "clear_remind");
        ViewExtensionsKt.setVisible((View) clear_remind, true);
        TextView upcoming_remind_time = (TextView) this.fragment.findCachedView(R.id.upcoming_remind_time);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) upcoming_remind_time, "upcoming_remind_time");
        upcoming_remind_time.setText((CharSequence) CalendarUtils.formatDate(CalendarUtils.INSTANCE, null, date, null, 5, null));
    }
}
