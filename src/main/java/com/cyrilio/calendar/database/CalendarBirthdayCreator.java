/*
 * Lets Android rebuild CalendarBirthday objects from a Parcel by delegating to the Parcel
 * constructor, and provides typed arrays for bulk unparcelling.
 */
package com.cyrilio.calendar.database;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarBirthdayCreator implements Parcelable.Creator<CalendarBirthday> {
    CalendarBirthdayCreator() {
    }

    @Override
    public CalendarBirthday createFromParcel(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "source");
        return new CalendarBirthday(parcel);
    }

    @Override
    public CalendarBirthday[] newArray(int size) {
        // Every slot of the returned array is null until Android fills it.
        return new CalendarBirthday[size];
    }
}
