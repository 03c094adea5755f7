/*
 * Builds the app's Room database named calendar-reminds-db from the application context, with
 * DatabaseCallback attached. As a Kotlin Function0, invoke gives the same result as create.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.room.Room;

import com.cyrilio.calendar.CalendarApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * 数据库工厂
 */

final class DatabaseFactory extends Lambda implements Function0 {
    public static final DatabaseFactory INSTANCE = new DatabaseFactory();

    DatabaseFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return create();
    }

    @NotNull
    public final CalendarDatabase create() {
        // Each call builds a separate CalendarDatabase instance; Room finds CalendarDatabase_Impl
        // from the abstract class.
        return Room.databaseBuilder(CalendarApplication.Companion.getAppContext(), CalendarDatabase.class, "calendar-reminds-db").addCallback(new DatabaseCallback()).build();
    }
}
