/*
 * Supplies the reusable SQL that sets the finished flag and finish time of one item;
 * UpcomingDaoImpl.updateFinished binds them as parameters 1 to 3.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class UpcomingFinishStatement extends SharedSQLiteStatement {
  final UpcomingDaoImpl dao;

  UpcomingFinishStatement(UpcomingDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "UPDATE upcoming SET has_finished = ?, finished_time = ? WHERE id = ?";
  }
}
