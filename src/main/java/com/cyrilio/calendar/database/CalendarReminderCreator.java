/*
 * Rebuilds CalendarReminder objects from a Parcel for Android's Parcelable contract:
 * createFromParcel checks the parcel is non-null and delegates all field reads to
 * CalendarReminder's parcel constructor, and newArray returns an array of nulls.
 */
package com.cyrilio.calendar.database;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CalendarReminderCreator implements Parcelable.Creator<CalendarReminder> {
    CalendarReminderCreator() {
    }

    @NotNull
    @Override
    public CalendarReminder createFromParcel(@NotNull Parcel source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        return new CalendarReminder(source);
    }

    @NotNull
    @Override
    public CalendarReminder[] newArray(int size) {
        return new CalendarReminder[size];
    }
}
