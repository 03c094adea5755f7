/*
 * On click, passes the activity and view to KeyboardUtils.hideSoftInput, opens the start-time
 * picker, and gives remind_time the color and background pair that RemindTimeColorReset later
 * replaces.
 */
package com.cyrilio.calendar.views.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.dallaza.base.android.kotlin.util.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class RemindTimeClick implements View.OnClickListener {
    final CreateRemindFragment fragment;

    RemindTimeClick(CreateRemindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
      FragmentActivity activity = fragment.getActivity();
      // A detached fragment has no activity, and this check throws NullPointerException rather
      // than passing null onward.
      if (activity == null) {
          Intrinsics.throwNpe();
      }
      KeyboardUtils.hideSoftInput(activity, v);
      CreateRemindFragment.startPickerOf(fragment).show();
      ((TextView) fragment.findCachedView(R.id.remind_time)).setTextColor(fragment.getResources().getColor(2131099714));
      ((TextView) fragment.findCachedView(R.id.remind_time)).setBackgroundResource(2131231046);
    }
}
