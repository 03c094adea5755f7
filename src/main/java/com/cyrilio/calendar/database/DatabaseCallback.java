/*
 * Lets the base Room callback run, then logs when the database is first created and each time it
 * is opened.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.RoomDatabase;

import com.dallaza.base.android.kotlin.util.AppLogger;

import org.jetbrains.annotations.NotNull;

public final class DatabaseCallback extends RoomDatabase.Callback {
    /**
     * Package-private, so only code in this package can attach it.
     */
    DatabaseCallback() {
    }

    @Override
    public void onCreate(@NotNull SupportSQLiteDatabase db) {
        super.onCreate(db);
        AppLogger.log("Database calendar-reminds-db created");
    }

    @Override
    public void onOpen(@NotNull SupportSQLiteDatabase db) {
        super.onOpen(db);
        AppLogger.log("Database calendar-reminds-db opened");
    }
}
