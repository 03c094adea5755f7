/*
 * When a FreqWeeksContent event arrives, switches the selector back to its select fragment using
 * the same number pair as the other return paths. It then hides the recurrence_rule text and
 * dismisses the selector. The event's contents are never read.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.event.FreqWeeksContent;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

final class HideRecurrenceAndDismissLConsumer<T> implements io.reactivex.functions.Consumer<FreqWeeksContent> {
   final AlertFrequencySelector selector;

   HideRecurrenceAndDismissLConsumer(AlertFrequencySelector selector) {
      this.selector = selector;
   }

   @Override
   public final void accept(FreqWeeksContent event) {
      BaseFragment target = (BaseFragment)AlertFrequencySelector.getSelectFragment(this.selector);
      AlertFrequencySelector.switchFragment(this.selector, target, 2130771982, 2130771981);
      TextView view = (TextView)this.selector.findCachedView(R.id.recurrence_rule);
      // The value 4 is View.INVISIBLE, the same constant HideRecurrenceRuleConsumer passes by
      // name, so the hidden text still occupies its space.
      view.setVisibility(4);
      this.selector.dismiss();
   }
}
