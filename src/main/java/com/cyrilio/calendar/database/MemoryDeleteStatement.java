/*
 * A shared, reusable compiled DELETE for the memory table. MemoryDaoImpl.deleteById acquires it,
 * binds the id to its single placeholder at index 1, and releases it.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class MemoryDeleteStatement extends SharedSQLiteStatement {
    final MemoryDaoImpl parent;

    MemoryDeleteStatement(MemoryDaoImpl parent, RoomDatabase database) {
        super(database);
        this.parent = parent;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM memory WHERE id = ?";
    }
}
