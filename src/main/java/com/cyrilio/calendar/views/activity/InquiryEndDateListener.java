/*
 * Handles a date chosen in the end-date picker. It checks the date against the saved start date
 * and corrects it when it falls before the start or more than two years after it. It then shows
 * the end date in lunar and solar form, saves it and reruns the inquiry. Every branch updates the
 * same two end-date labels and the saved end date, and the picker itself is moved only when a
 * correction happens. A toast explains each correction.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.CalendarPreferences;
import com.cyrilio.lunar.LunarJNI;
import com.cyrilio.lunar.model.Lunar;
import com.dallaza.base.android.kotlin.util.ToastUtils;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

final class InquiryEndDateListener implements OnTimeSelectListener {

  final InquiryDetailActivity activity;

  InquiryEndDateListener(InquiryDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onTimeSelect(Date date, View v) {
    // Clearing the weekend-only switch first means each new range starts unfiltered, which matches
    // the false passed to requestInquiry at the end.
    Switch weekendOnly = (Switch) activity.findCachedView(R.id.switch_weekend_only);
    weekendOnly.setChecked(false);
    int[] chooseDate = InquiryDetailActivity.splitDate(activity, date);
    // The two arrays use different month bases: splitDate's month is treated as one-based (it is
    // saved as month - 1), while the stored start month is zero-based (it is rebuilt with + 1).
    // That is why the test below subtracts one from the chosen month.
    int[] startDate = CalendarPreferences.INSTANCE.getInquiryStartDate((Context) activity);
    Context toastContext;
    String toastMessage;
    // Year, month, day comparison for chosen < start. Example: start stored as {2024, 0, 15} and
    // chosen {2024, 1, 10}. The years match, 1 - 1 equals 0 and 10 < 15, so this branch runs and
    // the end becomes 2024-01-16. A chosen day equal to the start is not earlier, so it is kept.
    if (chooseDate[0] < startDate[0]
        || chooseDate[0] == startDate[0] && chooseDate[1] - 1 < startDate[1]
        || chooseDate[0] == startDate[0] && chooseDate[1] - 1 == startDate[1] && chooseDate[2] < startDate[2]) {
      // End date before the start date: move it to the day after the start date
      DateTime nextDay = (new DateTime(startDate[0], startDate[1] + 1, startDate[2], 0, 0, 0, 0)).plusDays(1);
      Calendar nextDayCalendar = Calendar.getInstance();
      // Calendar months are zero-based and Joda months one-based, hence the - 1; setDate moves the
      // picker's wheels to the corrected day.
      nextDayCalendar.set(nextDay.getYear(), nextDay.getMonthOfYear() - 1, nextDay.getDayOfMonth(), 0, 0, 0);
      InquiryDetailActivity.getEndPicker(activity).setDate(nextDayCalendar);
      Lunar lunar = LunarJNI.getLunar(nextDay.getYear(), nextDay.getMonthOfYear(), nextDay.getDayOfMonth());
      TextView endLunar = (TextView) activity.findCachedView(R.id.inquiry_end_lunar);
      endLunar.setText((CharSequence)(lunar.getChineseMonth() + lunar.getChineseDay()));
      TextView endPerpetual = (TextView) activity.findCachedView(R.id.inquiry_end_perpetual);
      endPerpetual.setText((CharSequence)(nextDay.getYear() + "\u5e74" + nextDay.getMonthOfYear() + "\u6708" + nextDay.getDayOfMonth() + "\u65e5"));
      // Months are saved zero-based, the same form the start date is read back in above.
      CalendarPreferences.INSTANCE.saveInquiryEndDate((Context)activity, nextDay.getYear(), nextDay.getMonthOfYear() - 1, nextDay.getDayOfMonth());
      toastContext = (Context)activity;
      toastMessage = "\u67e5\u8be2\u7ed3\u675f\u65e5\u671f\u4e0d\u80fd\u5c0f\u4e8e\u8d77\u59cb\u65e5\u671f";
      // Mask 4 makes showToast$default use its own default for the third parameter, so the 0
      // passed there is ignored.
      ToastUtils.showToast$default(toastContext, toastMessage, 0, 4, (Object)null);
    } else {
      // The chosen date is cut to midnight so that only whole days are compared with the limit.
      DateTime chosenDay = (new DateTime(date.getTime())).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);
      long chosenMillis = chosenDay.getMillis();
      // The limit is exactly two years after the start, and the > test lets an end on that very
      // day through. Example: start 2024-01-15 and chosen 2026-03-01, which is past 2026-01-15, so
      // the end is clamped to 2026-01-15 and saved as (2026, 0, 15).
      DateTime limitDay = (new DateTime(startDate[0], startDate[1] + 1, startDate[2], 0, 0, 0, 0)).plusYears(2);
      if (chosenMillis > limitDay.getMillis()) {
        // Range longer than two years: clamp the end date to two years after the start
        DateTime twoYearsLaterDay = (new DateTime(startDate[0], startDate[1] + 1, startDate[2], 0, 0, 0, 0)).plusYears(2);
        Calendar twoYearsLaterCalendar = Calendar.getInstance();
        twoYearsLaterCalendar.set(twoYearsLaterDay.getYear(), twoYearsLaterDay.getMonthOfYear() - 1, twoYearsLaterDay.getDayOfMonth(), 0, 0, 0);
        InquiryDetailActivity.getEndPicker(activity).setDate(twoYearsLaterCalendar);
        Lunar lunar = LunarJNI.getLunar(twoYearsLaterDay.getYear(), twoYearsLaterDay.getMonthOfYear(), twoYearsLaterDay.getDayOfMonth());
        TextView endLunar = (TextView) activity.findCachedView(R.id.inquiry_end_lunar);
        endLunar.setText((CharSequence)(lunar.getChineseMonth() + lunar.getChineseDay()));
        TextView endPerpetual = (TextView) activity.findCachedView(R.id.inquiry_end_perpetual);
        endPerpetual.setText((CharSequence)(twoYearsLaterDay.getYear() + "\u5e74" + twoYearsLaterDay.getMonthOfYear() + "\u6708" + twoYearsLaterDay.getDayOfMonth() + "\u65e5"));
        CalendarPreferences.INSTANCE.saveInquiryEndDate((Context)activity, twoYearsLaterDay.getYear(), twoYearsLaterDay.getMonthOfYear() - 1, twoYearsLaterDay.getDayOfMonth());
        toastContext = (Context)activity;
        toastMessage = "\u67e5\u8be2\u5e74\u9650\u4e0d\u80fd\u8d85\u8fc72\u5e74";
        ToastUtils.showToast$default(toastContext, toastMessage, 0, 4, (Object)null);
      } else {
        // The date is accepted as chosen; the picker already shows it, so only the labels and the
        // saved value change.
        Lunar lunar = LunarJNI.getLunar(chooseDate[0], chooseDate[1], chooseDate[2]);
        TextView endLunar = (TextView) activity.findCachedView(R.id.inquiry_end_lunar);
        endLunar.setText((CharSequence)(lunar.getChineseMonth() + lunar.getChineseDay()));
        TextView endPerpetual = (TextView) activity.findCachedView(R.id.inquiry_end_perpetual);
        // The solar label is year, month and day, each followed by a fixed separator character.
        endPerpetual.setText((CharSequence)(chooseDate[0] + "\u5e74" + chooseDate[1] + "\u6708" + chooseDate[2] + "\u65e5"));
        CalendarPreferences.INSTANCE.saveInquiryEndDate((Context)activity, chooseDate[0], chooseDate[1] - 1, chooseDate[2]);
      }
    }

    // Runs after every branch, so the results reflect the saved range, including any correction;
    // false matches the switch cleared above.
    InquiryDetailActivity.requestInquiry(activity, false);
  }
}
