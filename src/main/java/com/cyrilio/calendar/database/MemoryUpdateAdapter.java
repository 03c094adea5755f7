package com.cyrilio.calendar.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

/**
 * Rewrites every column of the memory row whose id equals the entity's id.
 */
class MemoryUpdateAdapter extends EntityDeletionOrUpdateAdapter<CalendarMemory> {
    final MemoryDaoImpl parent;

    MemoryUpdateAdapter(MemoryDaoImpl parent, RoomDatabase db) {
        super(db);
        this.parent = parent;
    }

    /**
     * Create the update query.
     *
     * @return An SQL query that can update an item.
     */
    @Override
    public String createQuery() {
        // The query has seven placeholders: six SET values and the WHERE id. OR REPLACE means a
        // row that conflicts with the new values on a unique constraint is removed rather than
        // failing the update.
        return "UPDATE OR REPLACE `memory` SET `id` = ?,`eid` = ?,`memorial_content` = ?,`remind_time` = ?,`need_alarm` = ?,`need_recurrence` = ? WHERE `id` = ?";
    }

    /**
     * Bind an item.
     *
     * @param stmt   The statement where the item should be bound.
     * @param value1 Item to be bound.
     */
    @Override
    public void bind(SupportSQLiteStatement stmt, CalendarMemory value1) {
        // The id is bound both as the new value and as the key. The two are the same number, so
        // the row keeps its id.
        stmt.bindLong(1, value1.getId());
        stmt.bindLong(2, value1.getEventId());
        if (value1.getMemorialContent() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value1.getMemorialContent());
        }
        stmt.bindLong(4, value1.getRemindTime());
        stmt.bindLong(5, value1.getNeedAlarm() ? 1L : 0L);
        stmt.bindLong(6, value1.getNeedRecurrence() ? 1L : 0L);
        // Position 7 is the WHERE id. Binding a different value here would move the row to a new
        // id.
        stmt.bindLong(7, value1.getId());
    }
}
