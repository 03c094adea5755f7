/*
 * Opens the birthday editor for one stored birthday, passing it as a Parcelable inside a bundle
 * under a fixed key.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrilio.calendar.database.CalendarBirthday;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UpdateBirthdayLauncher {
    private UpdateBirthdayLauncher() {
    }

    public UpdateBirthdayLauncher(DefaultConstructorMarker marker) {
        this();
    }

    public final void start(Context context, CalendarBirthday calendarBirthday) {
        Intent intent = new Intent(context, UpdateBirthdayActivity.class);
        Bundle bundle = new Bundle();
        // putParcelable requires a Parcelable, so CalendarBirthday must be one for this call to
        // compile. The editor has to use this same key to read the birthday back.
        bundle.putParcelable("com.calendar.birthday_update", calendarBirthday);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
