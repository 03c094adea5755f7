package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.TextView;

import b.f.b.Intrinsics;

import com.cyrilio.calendar.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes the picked date into birthday_input as yyyy-MM-dd, for example 1990-03-07. A new
 * formatter is made on each pick.
 */
final class BirthdayDateSelectListener implements com.a.a.d.e {
    final FortuneSettingsActivity activity;

    BirthdayDateSelectListener(FortuneSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Date date, View view) {
        TextView birthdayInput = (TextView) this.activity.getView(R.id.birthday_input);
        Intrinsics.a(birthdayInput, "birthday_input");
        birthdayInput.setText((CharSequence)(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())).format(date));
    }
}
