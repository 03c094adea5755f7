/*
 * When a FreqSelectContent event arrives, switches the selector back to its select fragment using
 * a fixed pair of numbers. It then hides the recurrence_rule text while keeping its layout space,
 * and dismisses the selector. The event's contents are not read.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.event.FreqSelectContent;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

final class HideRecurrenceAndDismissConsumer<T> implements io.reactivex.functions.Consumer<FreqSelectContent> {
   final AlertFrequencySelector selector;

   HideRecurrenceAndDismissConsumer(AlertFrequencySelector selector) {
      this.selector = selector;
   }

   @Override
   public final void accept(FreqSelectContent event) {
      BaseFragment target = (BaseFragment)AlertFrequencySelector.getSelectFragment(this.selector);
      AlertFrequencySelector.switchFragment(this.selector, target, 2130771982, 2130771981);
      TextView view = (TextView)this.selector.findCachedView(R.id.recurrence_rule);
      view.setVisibility(4);
      this.selector.dismiss();
   }
}
