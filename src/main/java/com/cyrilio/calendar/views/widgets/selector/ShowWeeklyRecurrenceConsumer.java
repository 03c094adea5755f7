/*
 * When a FreqWeekSelect event arrives, switches the selector to its second picker using the same
 * forward number pair as the monthly path. It then shows the recurrence_rule text with a fixed
 * weekly title. FrequencyOptionClickHandler posts this event for option 3.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.event.FreqWeekSelect;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

final class ShowWeeklyRecurrenceConsumer<T> implements io.reactivex.functions.Consumer<FreqWeekSelect> {
   final AlertFrequencySelector selector;

   ShowWeeklyRecurrenceConsumer(AlertFrequencySelector selector) {
      this.selector = selector;
   }

   @Override
   public final void accept(FreqWeekSelect event) {
      BaseFragment target = (BaseFragment)AlertFrequencySelector.getSecondPicker(this.selector);
      AlertFrequencySelector.switchFragment(this.selector, target, 2130771980, 2130771983);
      TextView view = (TextView)this.selector.findCachedView(R.id.recurrence_rule);
      // Made visible here and hidden again when the selector returns to its select fragment, so
      // the title shows only while this picker is open.
      view.setVisibility(View.VISIBLE);
      // Both lookups use R.id.recurrence_rule, so the view made visible above is the one
      // retitled.
      TextView titleView = (TextView)this.selector.findCachedView(R.id.recurrence_rule);
      titleView.setText("按周重复");
   }
}
