/*
 * Holds one upcoming to-do item: ids, its text, importance and alarm flags, a reminder time, and
 * whether and when it was finished. It is carried across an Android Parcel. The mask constructor
 * fills defaults for every argument but the text. The parcel constructor reads fields back in the
 * order writeToParcel writes them, and CREATOR links the two through CalendarUpcomingCreator. Only
 * the text, importance, alarm flag and reminder time have setters; id, eventId, hasFinished and
 * finishedTime are fixed once built. All eight fields take part in equals and hashCode.
 */
package com.cyrilio.calendar.database;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CalendarUpcoming implements Parcelable {
    @NotNull
    public static final CalendarUpcomingCompanion Companion = new CalendarUpcomingCompanion((DefaultConstructorMarker)null);
    @NotNull
    public static final Parcelable.Creator<CalendarUpcoming> CREATOR;
    private long id;
    private long eventId;
    @NotNull
    private String upcomingContent;
    private boolean isImportant;
    private boolean hasAlarm;
    private long remindTime;
    private boolean hasFinished;
    /**
     * Defaults to -1 through the mask constructor.
     */
    private long finishedTime;

    public final long getId() {
        return this.id;
    }

    public final long getEventId() {
        return this.eventId;
    }

    @NotNull
    public final String getUpcomingContent() {
        return this.upcomingContent;
    }

    public final void setUpcomingContent(@NotNull String upcomingContent) {
        Intrinsics.checkParameterIsNotNull(upcomingContent, "<set-?>");
        this.upcomingContent = upcomingContent;
    }

    public final boolean isImportant() {
        return this.isImportant;
    }

    public final void setIsImportant(boolean isImportant) {
        this.isImportant = isImportant;
    }

    public final boolean getHasAlarm() {
        return this.hasAlarm;
    }

    public final void setHasAlarm(boolean hasAlarm) {
        this.hasAlarm = hasAlarm;
    }

    public final long getRemindTime() {
        return this.remindTime;
    }

    public final void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }

    public final boolean getHasFinished() {
        return this.hasFinished;
    }

    public final long getFinishedTime() {
        return this.finishedTime;
    }

    public CalendarUpcoming(long id, long eventId, @NotNull String upcomingContent, boolean isImportant, boolean hasAlarm, long remindTime, boolean hasFinished, long finishedTime) {
        Intrinsics.checkParameterIsNotNull(upcomingContent, "upcomingContent");
        this.id = id;
        this.eventId = eventId;
        this.upcomingContent = upcomingContent;
        this.isImportant = isImportant;
        this.hasAlarm = hasAlarm;
        this.remindTime = remindTime;
        this.hasFinished = hasFinished;
        this.finishedTime = finishedTime;
    }

    // Applies the Kotlin default arguments for every bit set in mask; the content has no default
    public CalendarUpcoming(long id, long eventId, String upcomingContent, boolean isImportant, boolean hasAlarm, long remindTime, boolean hasFinished, long finishedTime, int mask, DefaultConstructorMarker marker) {
        // Example: mask 251 sets every bit except 4, giving id 0, eventId -1, both flags false,
        // remindTime -1, hasFinished false and finishedTime -1, while the passed text is kept. A
        // null text then fails the primary constructor's check, whatever the mask.
        this((mask & 1) != 0 ? 0L : id,
                (mask & 2) != 0 ? -1L : eventId,
                upcomingContent,
                (mask & 8) != 0 ? false : isImportant,
                (mask & 16) != 0 ? false : hasAlarm,
                (mask & 32) != 0 ? -1L : remindTime,
                (mask & 64) != 0 ? false : hasFinished,
                (mask & 128) != 0 ? -1L : finishedTime);
    }

    public CalendarUpcoming(@NotNull Parcel source) {
        // Reads run left to right in writeToParcel's order: long, long, string, int, int, long,
        // int, long. Each int becomes true only when it equals 1. Adding or moving a field
        // requires the same change in both methods.
        this(checkSource(source).readLong(), source.readLong(), readCheckedString(source), 1 == source.readInt(), 1 == source.readInt(), source.readLong(), 1 == source.readInt(), source.readLong());
    }

    // Checks run inside the delegating call's arguments so the parcel is still read in order
    private static Parcel checkSource(Parcel source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        return source;
    }

    /**
     * A null from readString throws here, so a parcel missing the text cannot produce an instance
     * with null content.
     */
    private static String readCheckedString(Parcel source) {
        String value = source.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "source.readString()");
        return value;
    }

    @Override
    public int describeContents() {
        // Returns 0 since the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Same reference is equal; otherwise all eight fields must match, with the text compared
        // by value.
        if (this != other) {
            if (other instanceof CalendarUpcoming) {
                CalendarUpcoming upcoming = (CalendarUpcoming) other;
                if (this.id == upcoming.id && this.eventId == upcoming.eventId
                        && Intrinsics.areEqual((Object) this.upcomingContent, (Object) upcoming.upcomingContent)
                        && this.isImportant == upcoming.isImportant && this.hasAlarm == upcoming.hasAlarm
                        && this.remindTime == upcoming.remindTime && this.hasFinished == upcoming.hasFinished
                        && this.finishedTime == upcoming.finishedTime) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long id = this.id;
        long eventId = this.eventId;
        String upcomingContent = this.upcomingContent;
        // Each long folds as (int)(v ^ v >>> 32). For example, remindTime -1 yields
        // 0xFFFFFFFF00000000, which casts to 0. Fields are combined with multiplier 31 in
        // declaration order. The four setter-backed fields feed the hash, so mutating an instance
        // changes its hash code.
        int result = (((int) (id ^ id >>> 32) * 31 + (int) (eventId ^ eventId >>> 32)) * 31
                + (upcomingContent != null ? upcomingContent.hashCode() : 0)) * 31;
        result = (result + (this.isImportant ? 1 : 0)) * 31;
        result = (result + (this.hasAlarm ? 1 : 0)) * 31;
        long remindTime = this.remindTime;
        result = ((result + (int) (remindTime ^ remindTime >>> 32)) * 31 + (this.hasFinished ? 1 : 0)) * 31;
        long finishedTime = this.finishedTime;
        return result + (int) (finishedTime >>> 32 ^ finishedTime);
    }

    @Override
    public String toString() {
        // toString prints hasFinished under the label finished.
        return "CalendarUpcoming(id=" + this.id + ", eventId=" + this.eventId + ", upcomingContent=" + this.upcomingContent
                + ", isImportant=" + this.isImportant + ", hasAlarm=" + this.hasAlarm + ", remindTime=" + this.remindTime
                + ", finished=" + this.hasFinished + ", finishedTime=" + this.finishedTime + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        Intrinsics.checkParameterIsNotNull(dest, "dest");
        // This sequence is the wire format the parcel constructor reads; each boolean is written
        // as the int 1 or 0.
        dest.writeLong(this.id);
        dest.writeLong(this.eventId);
        dest.writeString(this.upcomingContent);
        dest.writeInt(this.isImportant ? 1 : 0);
        dest.writeInt(this.hasAlarm ? 1 : 0);
        dest.writeLong(this.remindTime);
        dest.writeInt(this.hasFinished ? 1 : 0);
        dest.writeLong(this.finishedTime);
    }

    static {
        // Created once when the class loads; the creator's package-private constructor keeps
        // construction inside this package.
        CREATOR = new CalendarUpcomingCreator();
    }
}
