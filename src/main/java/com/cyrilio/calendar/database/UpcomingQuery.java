/*
 * Runs the pooled upcoming SELECT and maps each cursor row to a CalendarUpcoming. It serves the
 * Flowable returned by UpcomingDaoImpl.getAll, which calls it again after each table change. It
 * holds the RoomSQLiteQuery for its whole life and releases it only in finalize, because repeated
 * calls reuse it.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class UpcomingQuery implements Callable<List<CalendarUpcoming>> {
  final UpcomingDaoImpl upcomingDao;

  final RoomSQLiteQuery statement;

  UpcomingQuery(UpcomingDaoImpl upcomingDao, RoomSQLiteQuery statement) {
    this.upcomingDao = upcomingDao;
    this.statement = statement;
  }

  @Override
  public List<CalendarUpcoming> call() throws Exception {
    final Cursor _cursor = upcomingDao.database.query(statement);
    try {
      // Columns are found by name once per run, so their order in the SELECT does not matter; a
      // missing one throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("event_id");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfIsImportant = _cursor.getColumnIndexOrThrow("is_important");
      final int _cursorIndexOfHasAlarm = _cursor.getColumnIndexOrThrow("has_alarm");
      final int _cursorIndexOfRemindTime = _cursor.getColumnIndexOrThrow("remind_time");
      final int _cursorIndexOfHasFinished = _cursor.getColumnIndexOrThrow("has_finished");
      final int _cursorIndexOfFinishedTime = _cursor.getColumnIndexOrThrow("finished_time");
      // Sized from the row count; zero rows give an empty list, never null.
      final List<CalendarUpcoming> _result = new ArrayList<CalendarUpcoming>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CalendarUpcoming _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpEventId;
        _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final boolean _tmpIsImportant;
        // The three flags are integer columns, and any non-zero value reads as true.
        _tmpIsImportant = _cursor.getInt(_cursorIndexOfIsImportant) != 0;
        final boolean _tmpHasAlarm;
        _tmpHasAlarm = _cursor.getInt(_cursorIndexOfHasAlarm) != 0;
        final long _tmpRemindTime;
        _tmpRemindTime = _cursor.getLong(_cursorIndexOfRemindTime);
        final boolean _tmpHasFinished;
        _tmpHasFinished = _cursor.getInt(_cursorIndexOfHasFinished) != 0;
        final long _tmpFinishedTime;
        _tmpFinishedTime = _cursor.getLong(_cursorIndexOfFinishedTime);
        _item = new CalendarUpcoming(_tmpId,_tmpEventId,_tmpContent,_tmpIsImportant,_tmpHasAlarm,_tmpRemindTime,_tmpHasFinished,_tmpFinishedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally so a mapping error does not leak the cursor.
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    // Releasing here rather than after call keeps the statement valid for later reruns.
    statement.release();
  }
}
