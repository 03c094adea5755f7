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
final class UpcomingDatePickListener implements com.a.a.d.e {

    final CreateUpcomingFragment fragment;

    UpcomingDatePickListener(CreateUpcomingFragment createUpcomingFragment) {
        this.fragment = createUpcomingFragment;
    }

    @Override
    public final void a(Date date, View view) {
        b.f.b.j.a((Object) date, "date");
        // Rejects any time earlier than now, to the millisecond, and returns before any state
        // changes. A time equal to now passes.
        if (date.getTime() < new Date().getTime()) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity == null) {
                b.f.b.j.a();
            }
            b.f.b.j.a((Object) activity, "activity!!");
            Context context = activity;
            ToastUtils.showToast$default(context, "提醒时间不能小于当前时间", 0, 4, null);
            return;
        }
        // The stored reminder time comes from the picked date. The flag is set to true here, and
        // ClearRemindClickListener sets it back to false and stores -1.
        CreateUpcomingFragment.setRemindTimeMillis(this.fragment, new org.a.a.b_2(date.getTime()).a());
        CreateUpcomingFragment.setRemindCleared(this.fragment, true);
        ImageView clear_remind = (ImageView) this.fragment.findCachedView(R.id.clear_remind);
        b.f.b.j.a((Object) clear_remind, "clear_remind");
        ViewExtensionsKt.setVisible((View) clear_remind, true);
        TextView upcoming_remind_time = (TextView) this.fragment.findCachedView(R.id.upcoming_remind_time);
        b.f.b.j.a((Object) upcoming_remind_time, "upcoming_remind_time");
        // The clear button is shown only once a time has been set.
        upcoming_remind_time.setText((CharSequence) CalendarUtils.formatDate(CalendarUtils.INSTANCE, null, date, null, 5, null));
    }
}
