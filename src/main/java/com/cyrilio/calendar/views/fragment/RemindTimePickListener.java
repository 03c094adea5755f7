/*
 * Validates and stores a picked reminder time. A time earlier than now shows a toast and leaves
 * the label and stored value unchanged. Otherwise the label is formatted in the Asia/Shanghai zone
 * and the fragment stores the time truncated to whole minutes.
 */
package com.cyrilio.calendar.views.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.CalendarUtils;
import com.dallaza.base.android.kotlin.util.ToastUtils;

import java.util.Date;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

final class RemindTimePickListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    final CreateRemindFragment fragment;

    RemindTimePickListener(CreateRemindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
      // The comparison uses the untruncated time, so a pick later in the current minute passes and
      // is then stored as that minute's start. date must be non-null, or getTime throws.
      if (date.getTime() < new Date().getTime()) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        ToastUtils.showToast$default(activity, "提醒时间不能小于当前时间", 0, 4, null);
      } else {
        ((TextView) fragment.findCachedView(R.id.remind_time)).setText(CalendarUtils.formatDate(CalendarUtils.INSTANCE, null, date, TimeZone.getTimeZone("Asia/Shanghai"), 1, null));
        // Zeroing seconds and milliseconds stores 10:15:42.789 as 10:15:00.000, as epoch millis.
        CreateRemindFragment.setRemindTime(fragment, new org.joda.time.DateTime(date.getTime()).withSecondOfMinute(0).withMillisOfSecond(0).getMillis());
      }
    }
}
