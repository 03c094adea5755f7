/*
 * Turns a FreqSelectContent choice into a recurrence rule string and stores it as the fragment's
 * selected text. If a result callback is set, it reports the rule with a display label. It then
 * marks the matching option in the fragment's frequency adapter as selected. All fragment state is
 * read and written through the fragment's access$ bridge methods. For the monthly and weekly
 * types, the fragment's calendar must be non-null.
 */
package com.cyrilio.calendar.views.widgets.selector;

import com.cyrilio.calendar.event.FreqSelectContent;

final class FrequencyChoiceConsumer<T> implements io.reactivex.functions.Consumer<FreqSelectContent> {
   final AlertFrequencySelectFragment fragment;

   FrequencyChoiceConsumer(AlertFrequencySelectFragment fragment) {
      this.fragment = fragment;
   }

   // type: 0 monthly, 1 weekly, 2 daily; value is the interval minus one
   @Override
   public final void accept(FreqSelectContent content) {
      kotlin.jvm.functions.Function3 callback;
      switch (content.getType()) {
         case 0:
            // INTERVAL is value + 1, and BYMONTHDAY is field 5 of the fragment's calendar; for
            // example, value 2 with field 5 at 15 gives FREQ=MONTHLY;INTERVAL=3;BYMONTHDAY=15.
            StringBuilder monthlyRule = (new StringBuilder()).append("FREQ=MONTHLY;INTERVAL=").append(content.getValue() + 1).append(";BYMONTHDAY=").append(AlertFrequencySelectFragment.access$getCalendar$p(this.fragment).get(5));
            // The rule is stored before the callback runs, because the callback's third argument
            // is read back through getSelectedText.
            AlertFrequencySelectFragment.access$setSelectedText$p(this.fragment, monthlyRule.toString());
            callback = AlertFrequencySelectFragment.access$getResultCallback$p(this.fragment);
            if(callback != null) {
               String count;
               // A value of 0 or less leaves the count empty, so an interval of 1 shows no number
               // in the label; value 2 puts "3" there.
               if(content.getValue() > 0) {
                  count = String.valueOf(content.getValue() + 1);
               } else {
                  count = "";
               }

               // The label is a fixed prefix character, then the count, then a fixed suffix; the
               // true flag marks a repeating rule, while option 0 in FrequencyOptionClickHandler
               // passes false.
               String label = (new StringBuilder()).append('\u6bcf').append(count).append("\u4e2a\u6708\u91cd\u590d").toString();
               callback.invoke(true, label, AlertFrequencySelectFragment.access$getSelectedText$p(this.fragment));
            }

            // Position 2 is the option that posts FreqMonthSelect in FrequencyOptionClickHandler,
            // so that entry is highlighted once the monthly choice comes back.
            AlertFrequencySelectFragment.access$setSelectedFrequency$p(this.fragment, 2);
            AlertFrequencySelectFragment.access$getFrequencyAdapter$p(this.fragment).setSelectedPosition(AlertFrequencySelectFragment.access$getSelectedFrequency$p(this.fragment));
            return;
         case 1:
            // WKST=SU fixes Sunday as the week start; value 0 gives
            // FREQ=WEEKLY;INTERVAL=1;WKST=SU;BYDAY= followed by the weekday code chosen below.
            StringBuilder weeklyRule = (new StringBuilder()).append("FREQ=WEEKLY;INTERVAL=").append(content.getValue() + 1).append(";WKST=SU;BYDAY=");
            String weekday;
            // Field 7 values 1 through 6 map to SU through FR, and anything else, 7 included,
            // falls to SA; for example, 4 yields BYDAY=WE.
            switch (AlertFrequencySelectFragment.access$getCalendar$p(this.fragment).get(7)) {
               case 1:
                  weekday = "SU";
                  break;
               case 2:
                  weekday = "MO";
                  break;
               case 3:
                  weekday = "TU";
                  break;
               case 4:
                  weekday = "WE";
                  break;
               case 5:
                  weekday = "TH";
                  break;
               case 6:
                  weekday = "FR";
                  break;
               default:
                  weekday = "SA";
                  break;
            }

            AlertFrequencySelectFragment.access$setSelectedText$p(this.fragment, weeklyRule.append(weekday).toString());
            callback = AlertFrequencySelectFragment.access$getResultCallback$p(this.fragment);
            if(callback != null) {
               String count;
               if(content.getValue() > 0) {
                  count = String.valueOf(content.getValue() + 1);
               } else {
                  count = "";
               }

               String label = (new StringBuilder()).append('\u6bcf').append(count).append("\u5468\u91cd\u590d").toString();
               callback.invoke(true, label, AlertFrequencySelectFragment.access$getSelectedText$p(this.fragment));
            }

            // Position 3 is the option that posts FreqWeekSelect, so the weekly entry becomes the
            // highlighted one.
            AlertFrequencySelectFragment.access$setSelectedFrequency$p(this.fragment, 3);
            AlertFrequencySelectFragment.access$getFrequencyAdapter$p(this.fragment).setSelectedPosition(AlertFrequencySelectFragment.access$getSelectedFrequency$p(this.fragment));
            return;
         case 2:
            // The daily rule has only the interval and no BY part; value 6 yields
            // FREQ=DAILY;INTERVAL=7.
            StringBuilder dailyRule = (new StringBuilder()).append("FREQ=DAILY;INTERVAL=").append(content.getValue() + 1);
            AlertFrequencySelectFragment.access$setSelectedText$p(this.fragment, dailyRule.toString());
            callback = AlertFrequencySelectFragment.access$getResultCallback$p(this.fragment);
            if(callback != null) {
               String count;
               if(content.getValue() > 0) {
                  count = String.valueOf(content.getValue() + 1);
               } else {
                  count = "";
               }

               String label = (new StringBuilder()).append('\u6bcf').append(count).append("\u5929\u91cd\u590d").toString();
               callback.invoke(true, label, AlertFrequencySelectFragment.access$getSelectedText$p(this.fragment));
            }

            // Position 4 is the option that posts FreqDaySelect, so the daily entry becomes the
            // highlighted one.
            AlertFrequencySelectFragment.access$setSelectedFrequency$p(this.fragment, 4);
            AlertFrequencySelectFragment.access$getFrequencyAdapter$p(this.fragment).setSelectedPosition(AlertFrequencySelectFragment.access$getSelectedFrequency$p(this.fragment));
            return;
         // Any other type leaves the rule, callback and adapter selection untouched.
         default:
            return;
      }
   }
}
