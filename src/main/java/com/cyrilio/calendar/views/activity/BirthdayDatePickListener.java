/*
 * Handles a date chosen in the birthday picker. A date after today is rejected. Otherwise the
 * date, its yyyy-MM-dd text, its constellation and its lunar zodiac animal are stored on the
 * activity, and the date and constellation labels are refreshed.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.CalendarUtils;
import com.cyrilio.lunar.LunarJNI;
import com.cyrilio.lunar.model.Lunar;
import com.dallaza.base.android.kotlin.util.ToastUtils;

import java.util.Date;

final class BirthdayDatePickListener implements OnTimeSelectListener {
    final UpdateBirthdayActivity activity;

    BirthdayDatePickListener(UpdateBirthdayActivity updateBirthdayActivity) {
        this.activity = updateBirthdayActivity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        // Joda places the picked instant in the default time zone, so toLocalDate gives the
        // calendar day the user picked.
        org.joda.time.DateTime picked = new org.joda.time.DateTime(date.getTime());
        // The comparison uses the day only. Picking today passes, while picking tomorrow shows a
        // toast and returns before any activity field is changed.
        if (picked.toLocalDate().isAfter(org.joda.time.LocalDate.now())) {
            ToastUtils.showToast$default(this.activity, "生日不能大于今天", 0, 4, null);
            return;
        }
        UpdateBirthdayActivity.access$setDate$p(this.activity, picked);
        // For example, a pick of 3 March 1990 is stored as the string 1990-03-03.
        UpdateBirthdayActivity.access$setBirthdayTime$p(this.activity, CalendarUtils.formatDate(CalendarUtils.INSTANCE, "yyyy-MM-dd", picked.toDate(), null, 4, null));
        UpdateBirthdayActivity.access$setConstellation$p(this.activity, CalendarUtils.INSTANCE.getConstellation(picked.getMonthOfYear(), picked.getDayOfMonth()));
        UpdateBirthdayActivity updateBirthdayActivity = this.activity;
        // The lunar conversion takes the Gregorian year, month and day. The resulting animal is
        // kept in the activity's remindTime field, which the save listener later writes as
        // birthAnimal.
        Lunar lunar = LunarJNI.getLunar(picked.getYear(), picked.getMonthOfYear(), picked.getDayOfMonth());
        String animal = lunar.getAnimal();
        UpdateBirthdayActivity.access$setRemindTime$p(updateBirthdayActivity, animal);
        // Only the date and constellation labels are refreshed here.
        TextView textView = (TextView) this.activity.findView(R.id.update_birthday_time);
        textView.setText(UpdateBirthdayActivity.access$getBirthdayTime$p(this.activity));
        TextView textView2 = (TextView) this.activity.findView(R.id.update_constellation);
        textView2.setText(UpdateBirthdayActivity.access$getConstellation$p(this.activity));
    }
}
