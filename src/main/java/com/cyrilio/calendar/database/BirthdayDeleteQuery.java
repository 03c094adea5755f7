/*
 * Supplies the one-parameter DELETE that BirthdayDaoImpl.deleteById binds with a row id;
 * SharedSQLiteStatement hands out the same compiled statement for reuse.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class BirthdayDeleteQuery extends SharedSQLiteStatement {
    final BirthdayDaoImpl dao;

    BirthdayDeleteQuery(BirthdayDaoImpl daoImpl, RoomDatabase database) {
        super(database);
        dao = daoImpl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM birthday WHERE id = ?";
    }
}
