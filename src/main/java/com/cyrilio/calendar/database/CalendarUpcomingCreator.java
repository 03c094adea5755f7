/*
 * Rebuilds CalendarUpcoming objects from a Parcel for Android's Parcelable contract:
 * createFromParcel rejects a null parcel and hands every field read to CalendarUpcoming's parcel
 * constructor, and newArray returns an array of nulls.
 */
package com.cyrilio.calendar.database;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CalendarUpcomingCreator implements Parcelable.Creator<CalendarUpcoming> {
    CalendarUpcomingCreator() {
    }

    @NotNull
    @Override
    public CalendarUpcoming createFromParcel(@NotNull Parcel source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        return new CalendarUpcoming(source);
    }

    @NotNull
    @Override
    public CalendarUpcoming[] newArray(int size) {
        return new CalendarUpcoming[size];
    }
}
