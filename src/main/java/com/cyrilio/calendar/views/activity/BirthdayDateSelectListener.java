/*
 * Picker callback that shows the chosen date in the activity's birthday_input field. The view
 * argument is never read.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.cyrilio.calendar.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class BirthdayDateSelectListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    final FortuneSettingsActivity activity;

    BirthdayDateSelectListener(FortuneSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        TextView birthdayInput = (TextView) this.activity.getView(R.id.birthday_input);
        Intrinsics.checkExpressionValueIsNotNull(birthdayInput, "birthday_input");
        // A new formatter is built on each call in the default locale. It prints a zero-padded
        // year-month-day, so month 3 and day 9 come out as -03-09 after the year, and the time of
        // day is dropped.
        birthdayInput.setText((CharSequence)(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())).format(date));
    }
}
