/*
 * Resets the reminder on a CreateUpcomingFragment when clicked. It sets the fragment's
 * remind-cleared flag to false and its remind time to -1, shows the no_remind string in the remind
 * time label and hides the clear button. This undoes what UpcomingDatePickListener does on a valid
 * pick, which sets the flag to true, stores the millis and shows the same button.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.ViewExtensionsKt;

/**
 * 清除时间选择器选中的日期
 */
final class ClearRemindClickListener implements View.OnClickListener {

    final CreateUpcomingFragment fragment;

    ClearRemindClickListener(CreateUpcomingFragment createUpcomingFragment) {
        this.fragment = createUpcomingFragment;
    }

    @Override
    public final void onClick(View view) {
        CreateUpcomingFragment.setRemindCleared(this.fragment, false);
        // -1 is stored together with the no_remind label set below; a picked time is stored as
        // epoch millis instead.
        CreateUpcomingFragment.setRemindTimeMillis(this.fragment, -1L);
        TextView upcoming_remind_time = (TextView) this.fragment.findCachedView(R.id.upcoming_remind_time);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) upcoming_remind_time, "upcoming_remind_time");
        upcoming_remind_time.setText((CharSequence) this.fragment.getResources().getString(R.string.no_remind));
        ImageView clear_remind = (ImageView) this.fragment.findCachedView(R.id.clear_remind);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) clear_remind, "clear_remind");
        ViewExtensionsKt.setVisible((View) clear_remind, false);
    }
}
