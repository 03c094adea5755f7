/*
 * Kotlin two-argument function that handles a tap on a frequency option. invoke unboxes the
 * position and view and delegates to onOptionSelected. Positions 0 and 1 set a fixed rule, report
 * it to the fragment's result callback if one is set, and record the selection. Positions 2 to 5
 * only post an event that opens a further picker. For those positions, the selection is updated
 * later by whatever handles the picker's result, such as FrequencyChoiceConsumer.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.view.View;

import com.cyrilio.calendar.event.FreqCustomSelect;
import com.cyrilio.calendar.event.FreqDaySelect;
import com.cyrilio.calendar.event.FreqMonthSelect;
import com.cyrilio.calendar.event.FreqWeekSelect;
import com.dallaza.base.android.kotlin.ContactPicker;

final class FrequencyOptionClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   final AlertFrequencySelectFragment fragment;

   FrequencyOptionClickHandler(AlertFrequencySelectFragment fragment) {
      super(2);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object position, Object view) {
      // The first argument must be a Number and the second a View, or the casts throw; the result
      // is always Unit.
      this.onOptionSelected(((Number)position).intValue(), (View)view);
      return kotlin.Unit.INSTANCE;
   }

   public final void onOptionSelected(int position, View view) {
      ContactPicker bus;
      Object event;
      kotlin.jvm.functions.Function3 callback;
      switch (position) {
         case 0:
            // An empty rule together with a false flag in the callback means no recurrence.
            AlertFrequencySelectFragment.access$setSelectedText$p(this.fragment, "");
            callback = AlertFrequencySelectFragment.access$getResultCallback$p(this.fragment);
            if(callback != null) {
               callback.invoke(false, "不重复", AlertFrequencySelectFragment.access$getSelectedText$p(this.fragment));
            }
            break;
         case 1:
            // Yearly has no picker step, so its interval is fixed at 1.
            AlertFrequencySelectFragment.access$setSelectedText$p(this.fragment, "FREQ=YEARLY;INTERVAL=1");
            callback = AlertFrequencySelectFragment.access$getResultCallback$p(this.fragment);
            if(callback != null) {
               callback.invoke(true, "每年重复", AlertFrequencySelectFragment.access$getSelectedText$p(this.fragment));
            }
            break;
         case 2:
            bus = ContactPicker.Companion.get();
            event = new FreqMonthSelect(false, 1, null);
            bus.post(event);
            // This returns instead of breaking, so the selection is not updated until the
            // sub-picker reports a choice.
            return;
         case 3:
            bus = ContactPicker.Companion.get();
            event = new FreqWeekSelect(false, 1, null);
            bus.post(event);
            return;
         case 4:
            bus = ContactPicker.Companion.get();
            event = new FreqDaySelect(false, 1, null);
            bus.post(event);
            return;
         case 5:
            bus = ContactPicker.Companion.get();
            event = new FreqCustomSelect(false, 1, null);
            bus.post(event);
            return;
         // Positions outside 0 to 5 do nothing at all.
         default:
            return;
      }

      // Only positions 0 and 1 reach this point.
      AlertFrequencySelectFragment.access$setSelectedFrequency$p(this.fragment, position);
      AlertFrequencySelectFragment.access$getFrequencyAdapter$p(this.fragment).setSelectedPosition(AlertFrequencySelectFragment.access$getSelectedFrequency$p(this.fragment));
   }
}
