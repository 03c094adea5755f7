/*
 * Holds one immutable reminder record with ids, title, description, a reminder time, an alarm
 * flag, gap and rule text, and a location, and carries it across an Android Parcel. All nine
 * fields are final and have getters only, so a changed reminder means a new instance. The primary
 * constructor rejects null for each of the five strings. The parcel constructor and writeToParcel
 * share one field order that forms the wire format, and the static CREATOR routes reads through
 * CalendarReminderCreator. equals and hashCode cover the same nine fields.
 */
package com.cyrilio.calendar.database;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CalendarReminder implements Parcelable {
    @NotNull
    public static final CalendarReminderCompanion Companion = new CalendarReminderCompanion((DefaultConstructorMarker)null);
    @NotNull
    public static final Parcelable.Creator<CalendarReminder> CREATOR;
    /**
     * Primary key; like every field here it is fixed at construction.
     */
    private final long id;
    private final long eventId;
    @NotNull
    private final String title;
    @NotNull
    private final String description;
    private final long remindTime;
    private final boolean hasAlarm;
    @NotNull
    private final String remindGaps;
    @NotNull
    private final String rRule;
    @NotNull
    private final String location;

    public final long getId() {
        return this.id;
    }

    public final long getEventId() {
        return this.eventId;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    public final long getRemindTime() {
        return this.remindTime;
    }

    public final boolean getHasAlarm() {
        return this.hasAlarm;
    }

    @NotNull
    public final String getRemindGaps() {
        return this.remindGaps;
    }

    @NotNull
    public final String getRRule() {
        return this.rRule;
    }

    @NotNull
    public final String getLocation() {
        return this.location;
    }

    /**
     * Every String argument is checked before any field is assigned, so a null string fails
     * construction with no partly built object.
     */
    public CalendarReminder(long id, long eventId, @NotNull String title, @NotNull String description, long remindTime, boolean hasAlarm, @NotNull String remindGaps, @NotNull String rRule, @NotNull String location) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(remindGaps, "remindGaps");
        Intrinsics.checkParameterIsNotNull(rRule, "rRule");
        Intrinsics.checkParameterIsNotNull(location, "location");
        this.id = id;
        this.eventId = eventId;
        this.title = title;
        this.description = description;
        this.remindTime = remindTime;
        this.hasAlarm = hasAlarm;
        this.remindGaps = remindGaps;
        this.rRule = rRule;
        this.location = location;
    }

    public CalendarReminder(@NotNull Parcel source) {
        // Arguments are read left to right, matching writeToParcel: long, long, two strings, long,
        // an int flag where only 1 means true, then three strings. Any null string read from the
        // parcel throws in readCheckedString.
        this(checkSource(source).readLong(), source.readLong(), readCheckedString(source), readCheckedString(source), source.readLong(), 1 == source.readInt(), readCheckedString(source), readCheckedString(source), readCheckedString(source));
    }

    // Checks run inside the delegating call's arguments so the parcel is still read in order
    private static Parcel checkSource(Parcel source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        return source;
    }

    /**
     * Parcel.readString may return null; this turns a null into an exception, which keeps the
     * non-null contract of the five string fields.
     */
    private static String readCheckedString(Parcel source) {
        String value = source.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "source.readString()");
        return value;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Same object means equal; otherwise it must be a CalendarReminder with matching ids, time
        // and flag and value-equal strings in all five text fields.
        if (this != other) {
            if (other instanceof CalendarReminder) {
                CalendarReminder reminder = (CalendarReminder) other;
                if (this.id == reminder.id && this.eventId == reminder.eventId
                        && Intrinsics.areEqual((Object) this.title, (Object) reminder.title)
                        && Intrinsics.areEqual((Object) this.description, (Object) reminder.description)
                        && this.remindTime == reminder.remindTime && this.hasAlarm == reminder.hasAlarm
                        && Intrinsics.areEqual((Object) this.remindGaps, (Object) reminder.remindGaps)
                        && Intrinsics.areEqual((Object) this.rRule, (Object) reminder.rRule)
                        && Intrinsics.areEqual((Object) this.location, (Object) reminder.location)) {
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
        String title = this.title;
        // Longs fold to ints by XOR of their high and low halves. For example, id 5 stays 5, and 5
        // * 31 plus the eventId hash starts the chain. Each later field is added after multiplying
        // by 31, in declaration order, consistent with equals.
        int result = (((int) (id ^ id >>> 32) * 31 + (int) (eventId ^ eventId >>> 32)) * 31
                + (title != null ? title.hashCode() : 0)) * 31;
        String description = this.description;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        long remindTime = this.remindTime;
        result = ((result + (int) (remindTime >>> 32 ^ remindTime)) * 31 + (this.hasAlarm ? 1 : 0)) * 31;
        String remindGaps = this.remindGaps;
        result = (result + (remindGaps != null ? remindGaps.hashCode() : 0)) * 31;
        String rRule = this.rRule;
        result = (result + (rRule != null ? rRule.hashCode() : 0)) * 31;
        String location = this.location;
        return result + (location != null ? location.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CalendarReminder(id=" + this.id + ", eventId=" + this.eventId + ", title=" + this.title + ", description="
                + this.description + ", remindTime=" + this.remindTime + ", hasAlarm=" + this.hasAlarm + ", remindGaps="
                + this.remindGaps + ", rRule=" + this.rRule + ", location=" + this.location + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        Intrinsics.checkParameterIsNotNull(dest, "dest");
        // The order of these writes must mirror the parcel constructor's reads exactly; hasAlarm
        // travels as the int 1 or 0.
        dest.writeLong(this.id);
        dest.writeLong(this.eventId);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeLong(this.remindTime);
        dest.writeInt(this.hasAlarm ? 1 : 0);
        dest.writeString(this.remindGaps);
        dest.writeString(this.rRule);
        dest.writeString(this.location);
    }

    static {
        // One shared creator made at class load; its package-private constructor keeps other
        // packages from building their own.
        CREATOR = new CalendarReminderCreator();
    }
}
