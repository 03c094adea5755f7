/*
 * Holds one process-wide CalendarDatabase behind a Kotlin Lazy built from
 * DatabaseFactory.INSTANCE, and hands out four DAOs taken from it once. The static DAO fields call
 * getDatabase while the class initializes. So the database is built on the first access to
 * DatabaseProvider, and every caller after that shares the same instances.
 */
package com.cyrilio.calendar.database;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DatabaseProvider {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    /**
     * This must stay declared above the DAO fields. Static initializers run in text order, so
     * getDatabase would otherwise read a null field.
     */
    private static final Lazy databaseLazy = LazyKt.lazy(DatabaseFactory.INSTANCE);

    private static final ReminderDao reminderDao = INSTANCE.getDatabase().getReminderDao();

    private static final UpcomingDao upcomingDao = INSTANCE.getDatabase().getUpcomingDao();

    private static final BirthdayDao birthdayDao = INSTANCE.getDatabase().getBirthdayDao();

    private static final MemoryDao memoryDao = INSTANCE.getDatabase().getMemoryDao();

    private DatabaseProvider() {
    }

    public final CalendarDatabase getDatabase() {
        Lazy lazy = databaseLazy;
        return (CalendarDatabase) lazy.getValue();
    }

    public final ReminderDao getReminderDao() {
        return reminderDao;
    }

    public final UpcomingDao getUpcomingDao() {
        return upcomingDao;
    }

    public final BirthdayDao getBirthdayDao() {
        return birthdayDao;
    }

    public final MemoryDao getMemoryDao() {
        return memoryDao;
    }
}
