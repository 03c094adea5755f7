/*
 * Applies a repeat-frequency choice to CreateRemindFragment as a three-argument Kotlin function.
 * invoke casts its arguments to a Boolean, a display string and a rule string and forwards them to
 * updateRemindFreq. That method shows the text, shows or hides the end-time field, stores the rule
 * and clears the stored detail when there is no end time.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.ViewExtensionsKt;

/**
 * 设置提醒重复结果回调
 */
final class RemindFreqSelectedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

    final CreateRemindFragment fragment;

    RemindFreqSelectedCallback(CreateRemindFragment createRemindFragment) {
        super(3);
        this.fragment = createRemindFragment;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // If the first argument is not a Boolean or either of the others is not a String, the cast
        // fails with ClassCastException.
        updateRemindFreq(((Boolean) p1).booleanValue(), (String) p2, (String) p3);
        return kotlin.Unit.INSTANCE;
    }

    public final void updateRemindFreq(boolean hasEndTime, String value, String rRule) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "value");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(rRule, "rRule");
        TextView remind_freq = (TextView) this.fragment.findCachedView(R.id.remind_freq);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) remind_freq, "remind_freq");
        remind_freq.setText((CharSequence) value);
        TextView remind_end_time = (TextView) this.fragment.findCachedView(R.id.remind_end_time);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) remind_end_time, "remind_end_time");
        ViewExtensionsKt.setVisible((View) remind_end_time, hasEndTime);
        CreateRemindFragment.setRemindRegion(this.fragment, rRule);
        // Without an end time the detail is reset to an empty string, so a previous value does not
        // carry over; with one, the existing detail is left as it is.
        if (!hasEndTime) {
            CreateRemindFragment.setRemindDetail(this.fragment, "");
        }
    }
}
