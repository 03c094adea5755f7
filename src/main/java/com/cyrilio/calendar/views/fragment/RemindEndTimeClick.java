/*
 * Opens the end-time picker on click, after passing the activity and view to
 * KeyboardUtils.hideSoftInput. It then gives remind_end_time the same color and background pair
 * that RemindTimeClick gives remind_time.
 */
package com.cyrilio.calendar.views.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.dallaza.base.android.kotlin.util.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class RemindEndTimeClick implements View.OnClickListener {
    final CreateRemindFragment fragment;

    RemindEndTimeClick(CreateRemindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
      FragmentActivity activity = fragment.getActivity();
      // A detached fragment has no activity, so this check throws NullPointerException before the
      // keyboard call can receive null.
      if (activity == null) {
          Intrinsics.throwNpe();
      }
      KeyboardUtils.hideSoftInput(activity, v);
      CreateRemindFragment.endPickerOf(fragment).show();
      ((TextView) fragment.findCachedView(R.id.remind_end_time)).setTextColor(fragment.getResources().getColor(2131099714));
      ((TextView) fragment.findCachedView(R.id.remind_end_time)).setBackgroundResource(2131231046);
    }
}
