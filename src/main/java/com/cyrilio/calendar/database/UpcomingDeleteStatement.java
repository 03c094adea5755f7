/*
 * Supplies the SQL that UpcomingDaoImpl.deleteById compiles once and reuses, binding the item id
 * as parameter 1.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class UpcomingDeleteStatement extends SharedSQLiteStatement {
  final UpcomingDaoImpl dao;

  UpcomingDeleteStatement(UpcomingDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM upcoming WHERE id = ?";
  }
}
