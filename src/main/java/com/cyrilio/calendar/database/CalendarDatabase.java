/*
 * Room database root with one non-null DAO accessor per record kind: reminders, upcoming items,
 * birthdays and memories.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.room.RoomDatabase;

import org.jetbrains.annotations.NotNull;

/**
 * @描述 数据库
 */
public abstract class CalendarDatabase extends RoomDatabase {
    @NotNull
    public abstract ReminderDao getReminderDao();

    @NotNull
    public abstract UpcomingDao getUpcomingDao();

    @NotNull
    public abstract BirthdayDao getBirthdayDao();

    @NotNull
    public abstract MemoryDao getMemoryDao();
}
