/*
 * Room data-access implementation for the birthday table: the constructor builds three write
 * helpers, each bound to the same RoomDatabase, and reads come back as a Flowable. deleteById,
 * insert and update each open a transaction, run one statement and mark the transaction
 * successful. The transaction is ended in finally, so if the statement throws it ends unmarked and
 * the change is rolled back. getAll gives a pooled query to BirthdayListCallable and lets RxRoom
 * rerun it whenever the birthday table changes.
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

public class BirthdayDaoImpl implements BirthdayDao {

    /**
     * Package-visible so the helpers can reach the database through their dao reference, as
     * BirthdayListCallable.loadBirthdays does.
     */
    final RoomDatabase database;
    private final EntityInsertionAdapter<CalendarBirthday> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<CalendarBirthday> updateAdapter;
    private final SharedSQLiteStatement deleteQuery;

    public BirthdayDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new BirthdayInsertAdapter(this, database);
        this.updateAdapter = new BirthdayUpdateAdapter(this, database);
        this.deleteQuery = new BirthdayDeleteQuery(this, database);
    }

    @Override
    public int deleteById(long id) {
        // The shared statement is reused across calls. Releasing it in finally returns it even
        // when binding or execution throws.
        SupportSQLiteStatement acquire = this.deleteQuery.acquire();
        this.database.beginTransaction();
        try {
            acquire.bindLong(1, id);
            // The result is the number of deleted rows, which is 0 when no row has that id.
            int count = acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return count;
        } finally {
            this.database.endTransaction();
            this.deleteQuery.release(acquire);
        }
    }

    @Override
    public long insert(CalendarBirthday calendarBirthday) {
        this.database.beginTransaction();
        try {
            long insertAndReturnId = this.insertionAdapter.insertAndReturnId(calendarBirthday);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flowable<List<CalendarBirthday>> getAll() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, event_id, person_name, birthday, constellation, birth_animal, remind_time, need_alarm, need_recurrence FROM birthday ORDER BY person_name", 0);
        // The table-name array tells RxRoom which invalidations rerun the callable. The callable
        // owns the query and releases it itself, because the Flowable may run it many times.
        return RxRoom.createFlowable(this.database, new String[]{"birthday"}, new BirthdayListCallable(this, query));
    }

    @Override
    public int update(CalendarBirthday calendarBirthday) {
        this.database.beginTransaction();
        try {
            int handle = this.updateAdapter.handle(calendarBirthday) + 0;
            this.database.setTransactionSuccessful();
            return handle;
        } finally {
            this.database.endTransaction();
        }
    }
}
