/*
 * When a BackFreqs event arrives, switches the selector back to its select fragment and hides the
 * recurrence_rule text.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.event.BackFreqs;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

final class HideRecurrenceRuleConsumer<T> implements io.reactivex.functions.Consumer<BackFreqs> {
   final AlertFrequencySelector selector;

   HideRecurrenceRuleConsumer(AlertFrequencySelector selector) {
      this.selector = selector;
   }

   @Override
   public final void accept(BackFreqs event) {
      BaseFragment target = (BaseFragment)AlertFrequencySelector.getSelectFragment(this.selector);
      // This uses the same number pair as the dismissing consumers, but it does not call dismiss,
      // so the selector stays open on the select fragment.
      AlertFrequencySelector.switchFragment(this.selector, target, 2130771982, 2130771981);
      TextView view = (TextView)this.selector.findCachedView(R.id.recurrence_rule);
      view.setVisibility(View.INVISIBLE);
   }
}
