/*
 * When a FreqMonthSelect event arrives, switches the selector to its first picker using a number
 * pair different from the one the return paths use. It then shows the recurrence_rule text with a
 * fixed monthly title. FrequencyOptionClickHandler posts this event for option 2.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.event.FreqMonthSelect;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

final class ShowMonthlyRecurrenceConsumer<T> implements io.reactivex.functions.Consumer<FreqMonthSelect> {
   final AlertFrequencySelector selector;

   ShowMonthlyRecurrenceConsumer(AlertFrequencySelector selector) {
      this.selector = selector;
   }

   @Override
   public final void accept(FreqMonthSelect event) {
      BaseFragment target = (BaseFragment)AlertFrequencySelector.getFirstPicker(this.selector);
      AlertFrequencySelector.switchFragment(this.selector, target, 2130771980, 2130771983);
      TextView view = (TextView)this.selector.findCachedView(R.id.recurrence_rule);
      // Made visible here and hidden again by the consumers for BackFreqs, FreqSelectContent and
      // FreqWeeksContent, so it is shown only while a sub-picker is open.
      view.setVisibility(View.VISIBLE);
      // Both lookups use R.id.recurrence_rule, so the view made visible above is the one
      // retitled.
      TextView titleView = (TextView)this.selector.findCachedView(R.id.recurrence_rule);
      titleView.setText("按月重复");
   }
}
