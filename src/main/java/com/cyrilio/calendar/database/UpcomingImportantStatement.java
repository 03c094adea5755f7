/*
 * Supplies the reusable SQL that sets only is_important for one item;
 * UpcomingDaoImpl.updateImportant binds the flag as 1 or 0, then the id.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class UpcomingImportantStatement extends SharedSQLiteStatement {
  final UpcomingDaoImpl dao;

  UpcomingImportantStatement(UpcomingDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "UPDATE upcoming SET is_important = ? WHERE id = ?";
  }
}
