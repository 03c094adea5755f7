/*
 * Builds the UPDATE OR REPLACE for upcoming and binds a CalendarUpcoming to it for
 * UpcomingDaoImpl.update.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

class UpcomingUpdateAdapter extends EntityDeletionOrUpdateAdapter<CalendarUpcoming> {
  final UpcomingDaoImpl dao;

  UpcomingUpdateAdapter(UpcomingDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // id appears in both SET and WHERE with the same value, so the row keeps its key; an unknown
    // id updates nothing and the count is 0.
    return "UPDATE OR REPLACE `upcoming` SET `id` = ?,`event_id` = ?,`content` = ?,`is_important` = ?,`has_alarm` = ?,`remind_time` = ?,`has_finished` = ?,`finished_time` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, CalendarUpcoming value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getEventId());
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
    // Parameter 9 is the WHERE id; parameters 1 to 8 follow the SET list.
    stmt.bindLong(9, value.getId());
  }
}
