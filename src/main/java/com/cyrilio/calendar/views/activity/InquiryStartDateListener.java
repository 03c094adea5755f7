/*
 * Handles a date chosen in the start-date picker. It checks the date against the saved end date
 * and, when needed, moves the end date so that the range stays ordered and no longer than two
 * years. The start date is then always shown in lunar and solar form, saved, and the inquiry is
 * rerun. Corrections only change the end date, its picker and its labels, and a toast explains
 * each one.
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

final class InquiryStartDateListener implements OnTimeSelectListener {

  final InquiryDetailActivity activity;

  InquiryStartDateListener(InquiryDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onTimeSelect(Date date, View v) {
    // Clears the weekend-only filter so the new range starts unfiltered, matching the false passed
    // to requestInquiry below.
    Switch weekendOnly = (Switch) activity.findCachedView(R.id.switch_weekend_only);
    weekendOnly.setChecked(false);
    int[] chooseDate = InquiryDetailActivity.splitDate(activity, date);
    // The stored end month is zero-based while splitDate's month is treated as one-based, so the
    // tests below compare chooseDate[1] with endDate[1] + 1.
    int[] endDate = CalendarPreferences.INSTANCE.getInquiryEndDate((Context) activity);
    String toastMessage;
    Context toastContext;
    // True when the chosen start is on or before the end. Example: end stored as {2024, 5, 30} and
    // chosen {2024, 6, 30}: same year, 6 <= 5 + 1, same month and 30 <= 30, so equal dates pass. A
    // chosen {2024, 7, 1} fails the month test and goes to the else branch.
    if (chooseDate[0] <= endDate[0]
        && (chooseDate[0] != endDate[0] || chooseDate[1] <= endDate[1] + 1)
        && (chooseDate[0] != endDate[0] || chooseDate[1] != endDate[1] + 1 || chooseDate[2] <= endDate[2])) {
      // The limit is two years after the chosen start at midnight, and only an end strictly later
      // than it is clamped. Example: start 2024-01-15 with end 2026-06-01 gives a limit of
      // 2026-01-15, so the end is pulled back to that day and saved as (2026, 0, 15).
      DateTime limitDay = (new DateTime(date.getTime())).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0).plusYears(2);
      if (limitDay.getMillis() < (new DateTime(endDate[0], endDate[1] + 1, endDate[2], 0, 0, 0, 0)).getMillis()) {
        // Range longer than two years: pull the end date back to two years after the start
        DateTime twoYearsLaterDay = (new DateTime(chooseDate[0], chooseDate[1], chooseDate[2], 0, 0, 0, 0)).plusYears(2);
        Calendar twoYearsLaterCalendar = Calendar.getInstance();
        // Calendar months are zero-based, hence the - 1 on the Joda month.
        twoYearsLaterCalendar.set(twoYearsLaterDay.getYear(), twoYearsLaterDay.getMonthOfYear() - 1, twoYearsLaterDay.getDayOfMonth(), 0, 0, 0);
        InquiryDetailActivity.getEndPicker(activity).setDate(twoYearsLaterCalendar);
        Lunar lunar = LunarJNI.getLunar(twoYearsLaterDay.getYear(), twoYearsLaterDay.getMonthOfYear(), twoYearsLaterDay.getDayOfMonth());
        TextView endLunar = (TextView) activity.findCachedView(R.id.inquiry_end_lunar);
        endLunar.setText((CharSequence)(lunar.getChineseMonth() + lunar.getChineseDay()));
        TextView endPerpetual = (TextView) activity.findCachedView(R.id.inquiry_end_perpetual);
        endPerpetual.setText((CharSequence)(twoYearsLaterDay.getYear() + "\u5e74" + twoYearsLaterDay.getMonthOfYear() + "\u6708" + twoYearsLaterDay.getDayOfMonth() + "\u65e5"));
        // Only the end date is saved here; the start is saved after the branches, on every path.
        CalendarPreferences.INSTANCE.saveInquiryEndDate((Context)activity, twoYearsLaterDay.getYear(), twoYearsLaterDay.getMonthOfYear() - 1, twoYearsLaterDay.getDayOfMonth());
        toastContext = (Context)activity;
        toastMessage = "\u67e5\u8be2\u5e74\u9650\u4e0d\u80fd\u8d85\u8fc72\u5e74";
        ToastUtils.showToast$default(toastContext, toastMessage, 0, 4, (Object)null);
      }
    } else {
      // Start date after the end date: move the end date to the day after the start
      DateTime nextDay = (new DateTime(chooseDate[0], chooseDate[1], chooseDate[2], 0, 0)).plusDays(1);
      Calendar nextDayCalendar = Calendar.getInstance();
      // Only year, month and day are set, so this Calendar keeps the current time of day.
      nextDayCalendar.set(nextDay.getYear(), nextDay.getMonthOfYear() - 1, nextDay.getDayOfMonth());
      InquiryDetailActivity.getEndPicker(activity).setDate(nextDayCalendar);
      Lunar lunar = LunarJNI.getLunar(nextDay.getYear(), nextDay.getMonthOfYear(), nextDay.getDayOfMonth());
      TextView endLunar = (TextView) activity.findCachedView(R.id.inquiry_end_lunar);
      endLunar.setText((CharSequence)(lunar.getChineseMonth() + lunar.getChineseDay()));
      TextView endPerpetual = (TextView) activity.findCachedView(R.id.inquiry_end_perpetual);
      endPerpetual.setText((CharSequence)(nextDay.getYear() + "\u5e74" + nextDay.getMonthOfYear() + "\u6708" + nextDay.getDayOfMonth() + "\u65e5"));
      CalendarPreferences.INSTANCE.saveInquiryEndDate((Context)activity, nextDay.getYear(), nextDay.getMonthOfYear() - 1, nextDay.getDayOfMonth());
      toastContext = (Context)activity;
      toastMessage = "\u67e5\u8be2\u7ed3\u675f\u65e5\u671f\u4e0d\u80fd\u5c0f\u4e8e\u8d77\u59cb\u65e5\u671f";
      // Mask 4 makes showToast$default use its own default for the third parameter, so the 0
      // passed there is ignored.
      ToastUtils.showToast$default(toastContext, toastMessage, 0, 4, (Object)null);
    }

    // Runs on every path, so the start labels and the saved start always take the chosen date,
    // even when the end was corrected.
    Lunar startLunarDate = LunarJNI.getLunar(chooseDate[0], chooseDate[1], chooseDate[2]);
    TextView startLunar = (TextView) activity.findCachedView(R.id.inquiry_start_lunar);
    startLunar.setText((CharSequence)(startLunarDate.getChineseMonth() + startLunarDate.getChineseDay()));
    TextView startPerpetual = (TextView) activity.findCachedView(R.id.inquiry_start_perpetual);
    startPerpetual.setText((CharSequence)(chooseDate[0] + "\u5e74" + chooseDate[1] + "\u6708" + chooseDate[2] + "\u65e5"));
    // The start month is saved zero-based, the same form the end date is stored in.
    CalendarPreferences.INSTANCE.saveInquiryStartDate((Context)activity, chooseDate[0], chooseDate[1] - 1, chooseDate[2]);
    // Reruns the inquiry over the saved range with the weekend filter off.
    InquiryDetailActivity.requestInquiry(activity, false);
  }
}
