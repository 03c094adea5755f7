/*
 * Turns one run of the reminder SELECT into a list of CalendarReminder objects; RxRoom calls it
 * again after each change to the table. It reads through the owning DAO's database. It keeps the
 * pooled RoomSQLiteQuery for its whole life and returns it to the pool only in finalize.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ReminderQuery implements Callable<List<CalendarReminder>> {
  final ReminderDaoImpl reminderDao;

  final RoomSQLiteQuery statement;

  ReminderQuery(ReminderDaoImpl reminderDao, RoomSQLiteQuery statement) {
    this.reminderDao = reminderDao;
    this.statement = statement;
  }

  @Override
  public List<CalendarReminder> call() throws Exception {
    final Cursor _cursor = reminderDao.database.query(statement);
    try {
      // Column positions are looked up by name once per run; a missing column throws
      // IllegalArgumentException rather than reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("event_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfRemindTime = _cursor.getColumnIndexOrThrow("remind_time");
      final int _cursorIndexOfHasAlarm = _cursor.getColumnIndexOrThrow("has_alarm");
      final int _cursorIndexOfRemindGaps = _cursor.getColumnIndexOrThrow("remind_gaps");
      final int _cursorIndexOfRRule = _cursor.getColumnIndexOrThrow("r_rule");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
      // Sized to the row count; with no rows the loop is skipped and an empty list is returned.
      final List<CalendarReminder> _result = new ArrayList<CalendarReminder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CalendarReminder _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpEventId;
        _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final long _tmpRemindTime;
        _tmpRemindTime = _cursor.getLong(_cursorIndexOfRemindTime);
        final boolean _tmpHasAlarm;
        // has_alarm is stored as an integer, so any non-zero value reads as true.
        _tmpHasAlarm = _cursor.getInt(_cursorIndexOfHasAlarm) != 0;
        final String _tmpRemindGaps;
        _tmpRemindGaps = _cursor.getString(_cursorIndexOfRemindGaps);
        final String _tmpRRule;
        _tmpRRule = _cursor.getString(_cursorIndexOfRRule);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item = new CalendarReminder(_tmpId,_tmpEventId,_tmpTitle,_tmpDescription,_tmpRemindTime,_tmpHasAlarm,_tmpRemindGaps,_tmpRRule,_tmpLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally so a failed row mapping does not leak the cursor.
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    // The statement is not released after call because the Flowable may call again; it returns to
    // the pool once this object is collected.
    statement.release();
  }
}
