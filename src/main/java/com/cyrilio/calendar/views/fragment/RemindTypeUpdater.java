/*
 * Turns a list of chosen alert offsets into CreateRemindFragment's remind type label and alert
 * state. invoke casts its argument to a list of Longs and passes it to updateRemindType. That
 * method picks the label, sets the alert-enabled flag and finally stores the list itself as the
 * alert times.
 */
package com.cyrilio.calendar.views.fragment;

import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.CalendarUtils;

import java.util.ArrayList;

/**
 * 绑定提醒类型
 */
final class RemindTypeUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    final CreateRemindFragment fragment;

    RemindTypeUpdater(CreateRemindFragment createRemindFragment) {
        super(1);
        this.fragment = createRemindFragment;
    }

    @Override
    public Object invoke(Object p1) {
        updateRemindType((ArrayList<Long>) p1);
        return kotlin.Unit.INSTANCE;
    }

    public final void updateRemindType(ArrayList<Long> arrayList) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(arrayList, "checks");
        // More than one entry always shows 多次提醒 and enables alerts, whatever the values are.
        if (arrayList.size() > 1) {
            TextView remind_type = (TextView) this.fragment.findCachedView(R.id.remind_type);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) remind_type, "remind_type");
            remind_type.setText((CharSequence) "多次提醒");
            CreateRemindFragment.setAlertEnabled(this.fragment, true);
        } else {
            // With a single entry, -1 shows 不提醒 and disables alerts. An empty list reaches get(0)
            // here and throws IndexOutOfBoundsException.
            Long l = arrayList.get(0);
            if (l != null && l == -1) {
                TextView remind_type2 = (TextView) this.fragment.findCachedView(R.id.remind_type);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) remind_type2, "remind_type");
                remind_type2.setText((CharSequence) "不提醒");
                CreateRemindFragment.setAlertEnabled(this.fragment, false);
            } else {
                Long l2 = arrayList.get(0);
                // 0 shows 正点提醒, and any other single value is formatted by
                // CalendarUtils.formatAdvanceTime; both cases enable alerts below.
                if (l2 == null || l2 != 0) {
                    TextView remind_type3 = (TextView) this.fragment.findCachedView(R.id.remind_type);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) remind_type3, "remind_type");
                    CalendarUtils calendarUtils = CalendarUtils.INSTANCE;
                    Object obj = arrayList.get(0);
                    // A null single entry also reaches this branch and fails the not-null check
                    // here.
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(obj, "checks[0]");
                    remind_type3.setText((CharSequence) calendarUtils.formatAdvanceTime(((Number) obj).longValue()));
                } else {
                    TextView remind_type4 = (TextView) this.fragment.findCachedView(R.id.remind_type);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) remind_type4, "remind_type");
                    remind_type4.setText((CharSequence) "正点提醒");
                }
                CreateRemindFragment.setAlertEnabled(this.fragment, true);
            }
        }
        // The list is stored in every case, including a lone -1 with alerts disabled.
        CreateRemindFragment.setAlertTimes(this.fragment, arrayList);
    }
}
