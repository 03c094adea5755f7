/*
 * Maps a CalendarReminder onto the nine columns of an INSERT OR REPLACE into reminder, for use by
 * ReminderDaoImpl.insert.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

class ReminderInsertionAdapter extends EntityInsertionAdapter<CalendarReminder> {
  final ReminderDaoImpl dao;

  ReminderInsertionAdapter(ReminderDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, so a new reminder need not carry a key. On a
    // constraint conflict, OR REPLACE deletes the clashing row and writes this one.
    return "INSERT OR REPLACE INTO `reminder`(`id`,`event_id`,`title`,`description`,`remind_time`,`has_alarm`,`remind_gaps`,`r_rule`,`location`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, CalendarReminder value) {
    // Parameter indexes follow the column list in createQuery. Nullable strings are bound as SQL
    // NULL, and has_alarm is bound as 1 or 0.
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getEventId());
    if (value.getTitle() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getTitle());
    }
    if (value.getDescription() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getDescription());
    }
    stmt.bindLong(5, value.getRemindTime());
    stmt.bindLong(6, value.getHasAlarm() ? 1 : 0);
    if (value.getRemindGaps() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getRemindGaps());
    }
    if (value.getRRule() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getRRule());
    }
    if (value.getLocation() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getLocation());
    }
  }
}
