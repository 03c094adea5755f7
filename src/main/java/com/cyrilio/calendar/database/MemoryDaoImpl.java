/*
 * Implements MemoryDao on a RoomDatabase with three helpers built once: an insertion adapter, an
 * update adapter and a shared delete statement. Each write runs in its own transaction, which is
 * marked successful only after the statement returns, so an exception ends it without committing.
 * Reads return a Flowable that reruns a query callable whenever the memory table changes.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;

import io.reactivex.Flowable;

import java.util.List;

public class MemoryDaoImpl implements MemoryDao {
    final RoomDatabase database;

    private final EntityInsertionAdapter<com.cyrilio.calendar.database.CalendarMemory> insertAdapter;

    private final EntityDeletionOrUpdateAdapter<CalendarMemory> updateAdapter;

    private final SharedSQLiteStatement deleteStatement;

    public MemoryDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertAdapter = new MemoryInsertionAdapter(this, db);
        this.updateAdapter = new MemoryUpdateAdapter(this, db);
        this.deleteStatement = new MemoryDeleteStatement(this, db);
    }

    @Override
    public long insert(CalendarMemory calendarMemory) {
        this.database.beginTransaction();
        try {
            // The adapter binds nullif(id, 0), so an id of 0 gets a fresh rowid while an existing
            // id replaces that row. The returned value is the rowid.
            final long _result = this.insertAdapter.insertAndReturnId(calendarMemory);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flowable<List<CalendarMemory>> getAllMemories() {
        // Rows with an alarm come first, then recurring ones, then the newest id. For example, (id
        // 1, alarm 0, rec 1), (id 2, alarm 1, rec 0) and (id 3, alarm 0, rec 0) come out as 2, 1,
        // 3.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, eid, memorial_content, remind_time, need_alarm, need_recurrence FROM memory ORDER BY need_alarm DESC, need_recurrence DESC, id DESC", 0);
        return RxRoom.createFlowable(this.database, new String[]{"memory"}, new MemoryListCallable(this, _statement));
    }

    @Override
    public int update(CalendarMemory calendarMemory) {
        this.database.beginTransaction();
        try {
            int _total = 0;
            // handle returns the number of rows changed, which is 0 when no row has this id.
            _total += this.updateAdapter.handle(calendarMemory);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteById(long memoryId) {
        final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, memoryId);
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            // The statement is released after the transaction ends, so the next delete can reuse
            // the compiled statement.
            this.deleteStatement.release(_stmt);
        }
    }
}
