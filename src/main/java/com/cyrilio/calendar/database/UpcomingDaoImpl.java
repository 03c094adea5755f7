/*
 * Implements UpcomingDao over a RoomDatabase with five helpers built in the constructor: insertion
 * and update adapters, plus three reusable statements for finishing, marking important and
 * deleting. Every write opens a transaction, marks it successful only after the statement returns
 * and ends it in finally, so a failure rolls back. Shared statements are released in the same
 * finally so they can be reused. The three reads return RxRoom Flowables over the upcoming table
 * that emit again when that table changes, each with its own filter and order.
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
public class UpcomingDaoImpl implements UpcomingDao {
  /**
   * Package-visible so the query callables can read through the same database.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  private final SharedSQLiteStatement finishStatement;

  private final SharedSQLiteStatement importantStatement;

  private final SharedSQLiteStatement deleteStatement;

  public UpcomingDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new UpcomingInsertionAdapter(this, database);
    this.updateAdapter = new UpcomingUpdateAdapter(this, database);
    this.finishStatement = new UpcomingFinishStatement(this, database);
    this.importantStatement = new UpcomingImportantStatement(this, database);
    this.deleteStatement = new UpcomingDeleteStatement(this, database);
  }

  @Override
  public int deleteById(long id) {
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
  public int updateImportant(boolean isImportant, long id) {
    final SupportSQLiteStatement _stmt = importantStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      // Booleans are stored as 1 or 0. The return value counts the rows changed, 0 when no item
      // has that id.
      _stmt.bindLong(_argIndex, isImportant ? 1 : 0);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      importantStatement.release(_stmt);
    }
  }

  @Override
  public int updateFinished(boolean hasFinished, long finishedTime, long id) {
    final SupportSQLiteStatement _stmt = finishStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      // Parameters follow the SQL order has_finished, finished_time, id. Both columns are written
      // together, so the finish time always changes with the flag.
      _stmt.bindLong(_argIndex, hasFinished ? 1 : 0);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, finishedTime);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      finishStatement.release(_stmt);
    }
  }

  @Override
  public long insert(CalendarUpcoming upcoming) {
    database.beginTransaction();
    try {
      // Returns the row id that the insert produced; see UpcomingInsertionAdapter for how an id of
      // 0 is handled.
      long _result = insertionAdapter.insertAndReturnId(upcoming);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Flowable<List<CalendarUpcoming>> getAll() {
    // Unfinished rows sort first (has_finished 0 before 1), important ones first within each
    // group, then by ascending id. For example, items 1 (finished, important), 2 (open, plain) and
    // 3 (open, important) come out as 3, 2, 1.
    final String _sql = "SELECT id, event_id, content, is_important, has_alarm, remind_time, has_finished, finished_time FROM upcoming ORDER BY has_finished, is_important DESC, id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, new String[]{"upcoming"}, new UpcomingQuery(this, _statement));
  }

  @Override
  public int update(CalendarUpcoming upcoming) {
    database.beginTransaction();
    try {
      int _total = 0;
      _total += updateAdapter.handle(upcoming);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Flowable<List<CalendarUpcoming>> getUnfinished() {
    // Only open items: important first, then the latest remind_time, with id breaking ties.
    final String _sql = "SELECT id, event_id, content, is_important, has_alarm, remind_time, has_finished, finished_time FROM upcoming WHERE has_finished = 0 ORDER BY is_important DESC, remind_time DESC, id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, new String[]{"upcoming"}, new ReminderListCallable(this, _statement));
  }

  @Override
  public Flowable<List<CalendarUpcoming>> getFinished() {
    // Only finished items: important first, then the most recently finished, with id breaking
    // ties.
    final String _sql = "SELECT id, event_id, content, is_important, has_alarm, remind_time, has_finished, finished_time FROM upcoming WHERE has_finished = 1 ORDER BY is_important DESC, finished_time DESC, id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, new String[]{"upcoming"}, new ReminderListCallableAlt(this, _statement));
  }
}
