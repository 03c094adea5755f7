/*
 * Builds the UPDATE OR REPLACE for reminder and binds a CalendarReminder to it for
 * ReminderDaoImpl.update, which returns the changed-row count.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

class ReminderUpdateAdapter extends EntityDeletionOrUpdateAdapter<CalendarReminder> {
  final ReminderDaoImpl dao;

  ReminderUpdateAdapter(ReminderDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // The id is written back to itself and also used in WHERE, so an update never moves a row to
    // another key. If no row has that id, nothing changes and the count is 0.
    return "UPDATE OR REPLACE `reminder` SET `id` = ?,`event_id` = ?,`title` = ?,`description` = ?,`remind_time` = ?,`has_alarm` = ?,`remind_gaps` = ?,`r_rule` = ?,`location` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, CalendarReminder value) {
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
    // Parameter 10 feeds the WHERE clause; parameters 1 to 9 match the SET list in order, with
    // nulls bound as SQL NULL.
    stmt.bindLong(10, value.getId());
  }
}
