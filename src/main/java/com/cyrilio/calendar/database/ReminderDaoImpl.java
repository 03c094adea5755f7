/*
 * Implements ReminderDao on a RoomDatabase by handing the SQL to helpers built once in the
 * constructor: an insertion adapter, an update adapter and a shared delete statement. Each write
 * runs in its own transaction, which is marked successful only after the statement returns, so an
 * exception rolls it back. The read returns an RxRoom Flowable that runs ReminderQuery again
 * whenever the reminder table changes.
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

@SuppressWarnings("unchecked")
public class ReminderDaoImpl implements ReminderDao {
  /**
   * Package-visible so ReminderQuery can open its cursor on the same database.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public ReminderDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new ReminderInsertionAdapter(this, database);
    this.updateAdapter = new ReminderUpdateAdapter(this, database);
    this.deleteStatement = new ReminderDeleteStatement(this, database);
  }

  @Override
  public int deleteById(long id) {
    // The shared statement is acquired before the transaction and released in finally, so it goes
    // back for reuse even when the delete throws. The result is the number of rows removed, or 0
    // when no reminder has that id.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public long insert(CalendarReminder reminder) {
    database.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(reminder);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Flowable<List<CalendarReminder>> getAll() {
    final String _sql = "SELECT id, event_id, title, description, remind_time, has_alarm, remind_gaps, r_rule, location FROM reminder ORDER BY remind_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, new String[]{"reminder"}, new ReminderQuery(this, _statement));
  }

  @Override
  public int update(CalendarReminder reminder) {
    database.beginTransaction();
    try {
      int _total = 0;
      _total += updateAdapter.handle(reminder);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }
}
