/*
 * Rebuilds CalendarMemory objects from a Parcel for Android's Parcelable machinery:
 * createFromParcel rejects a null parcel and leaves every field read to CalendarMemory's parcel
 * constructor, while newArray returns an array of nulls.
 */
package com.cyrilio.calendar.database;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CalendarMemoryCreator implements Parcelable.Creator<CalendarMemory> {
    CalendarMemoryCreator() {
    }

    @NotNull
    @Override
    public CalendarMemory createFromParcel(@NotNull Parcel source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        return new CalendarMemory(source);
    }

    @NotNull
    @Override
    public CalendarMemory[] newArray(int size) {
        return new CalendarMemory[size];
    }
}
