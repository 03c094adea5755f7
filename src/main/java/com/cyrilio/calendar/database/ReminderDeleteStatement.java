/*
 * Supplies the one-parameter SQL that ReminderDaoImpl.deleteById compiles once and reuses, binding
 * the reminder id as parameter 1.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class ReminderDeleteStatement extends SharedSQLiteStatement {
  final ReminderDaoImpl dao;

  ReminderDeleteStatement(ReminderDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM reminder WHERE id = ?";
  }
}
