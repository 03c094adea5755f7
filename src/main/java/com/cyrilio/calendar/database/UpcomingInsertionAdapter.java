/*
 * Maps a CalendarUpcoming onto the eight columns of an INSERT OR REPLACE into upcoming, for use by
 * UpcomingDaoImpl.insert.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

class UpcomingInsertionAdapter extends EntityInsertionAdapter<CalendarUpcoming> {
  final UpcomingDaoImpl dao;

  UpcomingInsertionAdapter(UpcomingDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // An id of 0 is sent as NULL through nullif. A conflicting row is deleted and replaced rather
    // than causing an error.
    return "INSERT OR REPLACE INTO `upcoming`(`id`,`event_id`,`content`,`is_important`,`has_alarm`,`remind_time`,`has_finished`,`finished_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, CalendarUpcoming value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getEventId());
    // Content is the only field bound as SQL NULL when absent; the four flags are bound as 1 or 0,
    // and both times as plain longs.
    if (value.getUpcomingContent() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getUpcomingContent());
    }
    stmt.bindLong(4, value.isImportant() ? 1 : 0);
    stmt.bindLong(5, value.getHasAlarm() ? 1 : 0);
    stmt.bindLong(6, value.getRemindTime());
    stmt.bindLong(7, value.getHasFinished() ? 1 : 0);
    stmt.bindLong(8, value.getFinishedTime());
  }
}
