/*
 * Parcelable record for one birthday row: nine fields that the Room adapters bind and the list
 * callable fills. The constructors and setters check every text field for null. Instances are
 * passed between Android components through writeToParcel and the Parcel constructor, which write
 * and read the fields in the same order, and CREATOR is how Android rebuilds them. equals and
 * hashCode cover all nine fields, so two objects loaded from the same row are equal.
 */
package com.cyrilio.calendar.database;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarBirthday implements Parcelable {
    private long id;
    private long eventId;
    private String name;
    private String birthday;
    private String constellation;
    private String birthAnimal;
    private String remindTime;
    private boolean needAlarm;
    private boolean needRecurrence;

    /**
     * Android looks up the creator through this public static field named CREATOR, so renaming it
     * breaks unparcelling.
     */
    public static final Parcelable.Creator<CalendarBirthday> CREATOR = new CalendarBirthdayCreator();
    public static final CalendarBirthdayCompanion COMPANION = new CalendarBirthdayCompanion(null);

    /**
     * Mask 511 has all nine low bits set, so every argument is replaced. The result is id 0,
     * eventId -1, empty strings and both flags true, not the false values passed here.
     */
    public CalendarBirthday() {
        this(0L, 0L, "", "", "", "", "", false, false, 511, null);
    }

    public CalendarBirthday(long id, long eventId, String name, String birthday, String constellation, String birthAnimal, String remindTime, boolean needAlarm, boolean needRecurrence) {
        // Kotlin's Intrinsics check throws when a text argument is null, so no constructed
        // instance holds a null string.
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(birthday, "birthday");
        Intrinsics.checkParameterIsNotNull(constellation, "constellation");
        Intrinsics.checkParameterIsNotNull(birthAnimal, "birthAnimal");
        Intrinsics.checkParameterIsNotNull(remindTime, "remindTime");
        this.id = id;
        this.eventId = eventId;
        this.name = name;
        this.birthday = birthday;
        this.constellation = constellation;
        this.birthAnimal = birthAnimal;
        this.remindTime = remindTime;
        this.needAlarm = needAlarm;
        this.needRecurrence = needRecurrence;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public CalendarBirthday(long id, long eventId, String name, String birthday, String constellation, String birthAnimal, String remindTime, boolean needAlarm, boolean needRecurrence, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 sets bits 2 and 4, so the given id is kept but eventId becomes -1 and
        // name becomes empty.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? -1L : eventId, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? "" : birthday, (mask & 16) != 0 ? "" : constellation, (mask & 32) != 0 ? "" : birthAnimal, (mask & 64) != 0 ? "" : remindTime, (mask & 128) != 0 ? true : needAlarm, (mask & 256) != 0 ? true : needRecurrence);
    }

    public CalendarBirthday(Parcel parcel) {
        // this() sets the defaults first, and the reads below then overwrite every field.
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "source");
        // Reads must follow the exact order of writeToParcel: two longs, then five strings, then
        // two ints.
        long readLong = parcel.readLong();
        long readLong2 = parcel.readLong();
        String readString = parcel.readString();
        // A null string read from the parcel throws here instead of being stored.
        Intrinsics.checkExpressionValueIsNotNull((Object) readString, "source.readString()");
        String readString2 = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull((Object) readString2, "source.readString()");
        String readString3 = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull((Object) readString3, "source.readString()");
        String readString4 = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull((Object) readString4, "source.readString()");
        String readString5 = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull((Object) readString5, "source.readString()");
        this.id = readLong;
        this.eventId = readLong2;
        this.name = readString;
        this.birthday = readString2;
        this.constellation = readString3;
        this.birthAnimal = readString4;
        this.remindTime = readString5;
        // Only 1 counts as true, which matches the 1 or 0 that writeToParcel writes.
        this.needAlarm = 1 == parcel.readInt();
        this.needRecurrence = parcel.readInt() == 1;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        // Setters reject null the same way the constructor does, which is why a NULL database
        // column makes a load fail.
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final boolean getNeedAlarm() {
        return this.needAlarm;
    }

    public final void setNeedAlarm(boolean needAlarm) {
        this.needAlarm = needAlarm;
    }

    public final long getEventId() {
        return this.eventId;
    }

    public final void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    public final void setBirthday(String birthday) {
        Intrinsics.checkParameterIsNotNull(birthday, "<set-?>");
        this.birthday = birthday;
    }

    public final boolean getNeedRecurrence() {
        return this.needRecurrence;
    }

    public final void setNeedRecurrence(boolean needRecurrence) {
        this.needRecurrence = needRecurrence;
    }

    public final String getConstellation() {
        return this.constellation;
    }

    public final void setConstellation(String constellation) {
        Intrinsics.checkParameterIsNotNull(constellation, "<set-?>");
        this.constellation = constellation;
    }

    public final String getBirthAnimal() {
        return this.birthAnimal;
    }

    public final void setBirthAnimal(String birthAnimal) {
        Intrinsics.checkParameterIsNotNull(birthAnimal, "<set-?>");
        this.birthAnimal = birthAnimal;
    }

    public final String getRemindTime() {
        return this.remindTime;
    }

    public final void setRemindTime(String remindTime) {
        Intrinsics.checkParameterIsNotNull(remindTime, "<set-?>");
        this.remindTime = remindTime;
    }

    @Override
    public int hashCode() {
        long id = this.id;
        long eventId = this.eventId;
        String name = this.name;
        // This follows the usual multiply-by-31 chain. Each long is folded to an int by XOR of its
        // high and low halves, so id 5 gives 5, and a null string adds 0.
        int hashCode = (((((int) (id ^ (id >>> 32))) * 31) + ((int) (eventId ^ (eventId >>> 32)))) * 31) + (name != null ? name.hashCode() : 0);
        String birthday = this.birthday;
        int hashCode2 = (hashCode * 31) + (birthday != null ? birthday.hashCode() : 0);
        String constellation = this.constellation;
        int hashCode3 = (hashCode2 * 31) + (constellation != null ? constellation.hashCode() : 0);
        String birthAnimal = this.birthAnimal;
        int hashCode4 = (hashCode3 * 31) + (birthAnimal != null ? birthAnimal.hashCode() : 0);
        String remindTime = this.remindTime;
        int hashCode5 = (hashCode4 * 31) + (remindTime != null ? remindTime.hashCode() : 0);
        int needAlarmHash = this.needAlarm ? 1 : 0;
        // The alarm flag is added before the last multiply and the recurrence flag after it. A
        // true alarm flag therefore adds 31 and a true recurrence flag adds 1.
        int hashCode6 = (hashCode5 + needAlarmHash) * 31;
        int needRecurrenceHash = this.needRecurrence ? 1 : 0;
        return hashCode6 + needRecurrenceHash;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise obj must be a CalendarBirthday with
        // every field equal.
        if (this != obj) {
            if (obj instanceof CalendarBirthday) {
                CalendarBirthday calendarBirthday = (CalendarBirthday) obj;
                // Intrinsics.areEqual treats two nulls as equal, so this check agrees with
                // hashCode field for field.
                if (this.id == calendarBirthday.id && this.eventId == calendarBirthday.eventId && Intrinsics.areEqual((Object) this.name, (Object) calendarBirthday.name) && Intrinsics.areEqual((Object) this.birthday, (Object) calendarBirthday.birthday) && Intrinsics.areEqual((Object) this.constellation, (Object) calendarBirthday.constellation) && Intrinsics.areEqual((Object) this.birthAnimal, (Object) calendarBirthday.birthAnimal) && Intrinsics.areEqual((Object) this.remindTime, (Object) calendarBirthday.remindTime) && this.needAlarm == calendarBirthday.needAlarm && this.needRecurrence == calendarBirthday.needRecurrence) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "CalendarBirthday(id=" + this.id + ", eid=" + this.eventId + ", name=" + this.name + ", birthday=" + this.birthday + ", constellation=" + this.constellation + ", birthAnimal=" + this.birthAnimal + ", remindTime=" + this.remindTime + ", needAlarm=" + this.needAlarm + ", needRecurrence=" + this.needRecurrence + ")";
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "dest");
        // The write order here is the read order of the Parcel constructor, so change both
        // together.
        parcel.writeLong(this.id);
        parcel.writeLong(this.eventId);
        parcel.writeString(this.name);
        parcel.writeString(this.birthday);
        parcel.writeString(this.constellation);
        parcel.writeString(this.birthAnimal);
        parcel.writeString(this.remindTime);
        // Flags travel as ints: 1 for true, 0 for false.
        parcel.writeInt(this.needAlarm ? 1 : 0);
        parcel.writeInt(this.needRecurrence ? 1 : 0);
    }
}
