/*
 * RxJava consumer that dismisses the AlertFrequencySelector passed to its constructor whenever a
 * CloseFreqSelect event arrives; it never reads the event itself.
 */
package com.cyrilio.calendar.views.widgets.selector;

import com.cyrilio.calendar.event.CloseFreqSelect;

final class DismissOnEventConsumer<T> implements io.reactivex.functions.Consumer<CloseFreqSelect> {
   final AlertFrequencySelector selector;

   DismissOnEventConsumer(AlertFrequencySelector selector) {
      this.selector = selector;
   }

   @Override
   public final void accept(CloseFreqSelect event) {
      this.selector.dismiss();
   }
}
