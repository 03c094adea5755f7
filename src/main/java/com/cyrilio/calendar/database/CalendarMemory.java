/*
 * Holds one memory record (an id, an owning event id, its text, a reminder time and two flags) and
 * carries it across an Android Parcel. The mask constructor fills unset arguments with defaults,
 * and the no-argument constructor uses it with every bit set. The parcel constructor rebuilds an
 * instance by reading fields in exactly the order writeToParcel writes them, and the static
 * CREATOR reaches that constructor through CalendarMemoryCreator. Every field has a setter, and
 * all six fields take part in equals and hashCode.
 */
package com.cyrilio.calendar.database;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CalendarMemory implements Parcelable {
    @NotNull
    public static final CalendarMemoryCompanion Companion = new CalendarMemoryCompanion((DefaultConstructorMarker)null);
    /**
     * Android looks this static field up by name when rebuilding instances from a Parcel, so it
     * must keep the name CREATOR; it is assigned in the static block at the end.
     */
    @NotNull
    public static final Parcelable.Creator<CalendarMemory> CREATOR;
    private long id;
    private long eventId;
    /**
     * Never null: both the constructor and the setter check it, and the default when no value is
     * given is the empty string.
     */
    @NotNull
    private String memorialContent;
    private long remindTime;
    private boolean needAlarm;
    private boolean needRecurrence;

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final long getEventId() {
        return this.eventId;
    }

    public final void setEventId(long eventId) {
        this.eventId = eventId;
    }

    @NotNull
    public final String getMemorialContent() {
        return this.memorialContent;
    }

    public final void setMemorialContent(@NotNull String memorialContent) {
        Intrinsics.checkParameterIsNotNull(memorialContent, "<set-?>");
        this.memorialContent = memorialContent;
    }

    public final long getRemindTime() {
        return this.remindTime;
    }

    public final void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }

    public final boolean getNeedAlarm() {
        return this.needAlarm;
    }

    public final void setNeedAlarm(boolean needAlarm) {
        this.needAlarm = needAlarm;
    }

    public final boolean getNeedRecurrence() {
        return this.needRecurrence;
    }

    public final void setNeedRecurrence(boolean needRecurrence) {
        this.needRecurrence = needRecurrence;
    }

    public CalendarMemory(long id, long eventId, @NotNull String memorialContent, long remindTime, boolean needAlarm, boolean needRecurrence) {
        Intrinsics.checkParameterIsNotNull(memorialContent, "memorialContent");
        this.id = id;
        this.eventId = eventId;
        this.memorialContent = memorialContent;
        this.remindTime = remindTime;
        this.needAlarm = needAlarm;
        this.needRecurrence = needRecurrence;
    }

    // Applies the Kotlin default arguments for every bit set in mask
    public CalendarMemory(long id, long eventId, String memorialContent, long remindTime, boolean needAlarm, boolean needRecurrence, int mask, DefaultConstructorMarker marker) {
        // Example: mask 63 sets bits 1 through 32, so every passed value is ignored and the result
        // is id 0, eventId -1, content "", remindTime 0 and both flags true; mask 0 passes every
        // value through unchanged.
        this((mask & 1) != 0 ? 0L : id,
                (mask & 2) != 0 ? -1L : eventId,
                (mask & 4) != 0 ? "" : memorialContent,
                (mask & 8) != 0 ? 0L : remindTime,
                (mask & 16) != 0 ? true : needAlarm,
                (mask & 32) != 0 ? true : needRecurrence);
    }

    public CalendarMemory() {
        // Mask 63 overrides every value listed here, so a bare instance has eventId -1 and both
        // flags true, not the zeros and false written on this line.
        this(0L, 0L, (String)null, 0L, false, false, 63, (DefaultConstructorMarker)null);
    }

    public CalendarMemory(@NotNull Parcel source) {
        // Java evaluates arguments left to right, so the reads follow writeToParcel's order: two
        // longs, a string, a long, then two ints. Only 1 reads as true and any other int as false.
        // Moving a field in one method without the other shifts every later read.
        this(checkSource(source).readLong(), source.readLong(), readCheckedString(source), source.readLong(), 1 == source.readInt(), 1 == source.readInt());
    }

    // Checks run inside the delegating call's arguments so the parcel is still read in order
    private static Parcel checkSource(Parcel source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        return source;
    }

    /**
     * readString can return null; this check throws instead of letting null reach the non-null
     * content field.
     */
    private static String readCheckedString(Parcel source) {
        String value = source.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "source.readString()");
        return value;
    }

    @Override
    public int describeContents() {
        // 0 reports that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; otherwise the other object must be a CalendarMemory with
        // all six fields equal, with the content compared by value.
        if (this != other) {
            if (other instanceof CalendarMemory) {
                CalendarMemory memory = (CalendarMemory) other;
                if (this.id == memory.id && this.eventId == memory.eventId
                        && Intrinsics.areEqual((Object) this.memorialContent, (Object) memory.memorialContent)
                        && this.remindTime == memory.remindTime && this.needAlarm == memory.needAlarm
                        && this.needRecurrence == memory.needRecurrence) {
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
        String memorialContent = this.memorialContent;
        // Each long folds to an int as (int)(v ^ v >>> 32). For example, eventId -1 gives
        // 0xFFFFFFFF00000000, which casts to 0. Fields then combine with multiplier 31 in
        // declaration order. Because setters change hashed fields, an instance must not be mutated
        // while it is a key in a hash-based collection.
        int result = (((int) (id ^ id >>> 32) * 31 + (int) (eventId ^ eventId >>> 32)) * 31
                + (memorialContent != null ? memorialContent.hashCode() : 0)) * 31;
        long remindTime = this.remindTime;
        result = ((result + (int) (remindTime >>> 32 ^ remindTime)) * 31 + (this.needAlarm ? 1 : 0)) * 31;
        return result + (this.needRecurrence ? 1 : 0);
    }

    @Override
    public String toString() {
        return "CalendarMemory(id=" + this.id + ", eventId=" + this.eventId + ", memorialContent=" + this.memorialContent
                + ", remindTime=" + this.remindTime + ", needAlarm=" + this.needAlarm + ", needRecurrence="
                + this.needRecurrence + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        Intrinsics.checkParameterIsNotNull(dest, "dest");
        // This write order is the wire format the parcel constructor reads back; booleans are
        // written as the ints 1 or 0.
        dest.writeLong(this.id);
        dest.writeLong(this.eventId);
        dest.writeString(this.memorialContent);
        dest.writeLong(this.remindTime);
        dest.writeInt(this.needAlarm ? 1 : 0);
        dest.writeInt(this.needRecurrence ? 1 : 0);
    }

    static {
        // Built once at class load; the creator's constructor is package-private, so only this
        // package can make another.
        CREATOR = new CalendarMemoryCreator();
    }
}
