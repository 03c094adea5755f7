/*
 * Handles a birth date chosen in the picker. A date after today is refused with a toast. Any other
 * date is stored on CreateBirthdayFragment together with its text form, constellation and lunar
 * animal, then shown in the birthday_time and constellation labels.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.CalendarUtils;
import com.cyrilio.lunar.LunarJNI;
import com.dallaza.base.android.kotlin.util.ToastUtils;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import java.util.Date;

final class BirthdayDatePickListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    final CreateBirthdayFragment fragment;

    BirthdayDatePickListener(CreateBirthdayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        DateTime d = new DateTime(date.getTime());
        // Only calendar days are compared, so today at any hour passes. Tomorrow is refused and
        // nothing on the fragment changes.
        if (d.toLocalDate().isAfter(LocalDate.now())) {
            ToastUtils.toast(fragment.getActivity(), "生日不能大于今天", 0, 4, null);
        } else {
            CreateBirthdayFragment.access$setDate(fragment, d);
            // The stored text uses the yyyy-MM-dd pattern and is what birthday_time shows below.
            CreateBirthdayFragment.access$setBirthdayTime(fragment,
                    CalendarUtils.formatDate(CalendarUtils.INSTANCE, "yyyy-MM-dd", d.toDate(), null, 4, null));
            CreateBirthdayFragment.access$setConstellation(fragment,
                    CalendarUtils.INSTANCE.getConstellation(d.getMonthOfYear(), d.getDayOfMonth()));
            // The animal comes from the lunar conversion of the picked year, month and day.
            CreateBirthdayFragment.access$setAnimal(fragment,
                    LunarJNI.getLunar(d.getYear(), d.getMonthOfYear(), d.getDayOfMonth()).getAnimal());
            TextView birthdayTime = (TextView) fragment._$_findCachedViewById(R.id.birthday_time);
            birthdayTime.setText(CreateBirthdayFragment.access$getBirthdayTime(fragment));
            TextView constellation = (TextView) fragment._$_findCachedViewById(R.id.constellation);
            constellation.setText(CreateBirthdayFragment.access$getConstellation(fragment));
        }
    }

}
