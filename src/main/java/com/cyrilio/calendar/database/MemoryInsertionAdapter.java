package com.cyrilio.calendar.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

/**
 * Writes a CalendarMemory into the memory table. Bind positions must follow the column list in
 * createQuery.
 */
class MemoryInsertionAdapter extends EntityInsertionAdapter<com.cyrilio.calendar.database.CalendarMemory> {
    final MemoryDaoImpl parent;

    MemoryInsertionAdapter(MemoryDaoImpl parent, RoomDatabase db) {
        super(db);
        this.parent = parent;
    }

    /**
     * Create the insert query.
     *
     * @return An SQL query that can insert an item.
     */
    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity that keeps the default 0 is inserted
        // without an explicit id. OR REPLACE overwrites any row that conflicts on a constraint.
        return "INSERT OR REPLACE INTO `memory`(`id`,`eid`,`memorial_content`,`remind_time`,`need_alarm`,`need_recurrence`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    /**
     * Bind an item.
     *
     * @param stmt   The statement where the item should be bound.
     * @param value1 Item to be bound.
     */
    @Override
    public void bind(SupportSQLiteStatement stmt, CalendarMemory value1) {
        // Positions 1 to 6 match id, eid, memorial_content, remind_time, need_alarm and
        // need_recurrence, in that order.
        stmt.bindLong(1, value1.getId());
        stmt.bindLong(2, value1.getEventId());
        // Null content is stored as SQL NULL instead of an empty string.
        if (value1.getMemorialContent() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value1.getMemorialContent());
        }
        stmt.bindLong(4, value1.getRemindTime());
        // Booleans are stored as 1 or 0. MemoryListCallable reads any nonzero value back as true.
        stmt.bindLong(5, value1.getNeedAlarm() ? 1L : 0L);
        stmt.bindLong(6, value1.getNeedRecurrence() ? 1L : 0L);
    }
}
