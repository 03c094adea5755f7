/*
 * Turns each row of the query passed in by UpcomingDaoImpl into a CalendarUpcoming, for running as
 * a Callable. Each run opens a cursor on the dao's database and resolves the eight column indexes
 * once. It then builds one object per row through the eight-argument constructor and closes the
 * cursor in finally. The query is released only when this object is finalized, so it stays usable
 * across runs.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ReminderListCallable implements Callable<List<CalendarUpcoming>> {
    final UpcomingDaoImpl dao;
    final RoomSQLiteQuery statement;

    ReminderListCallable(UpcomingDaoImpl daoImpl, RoomSQLiteQuery query) {
        dao = daoImpl;
        statement = query;
    }

    @Override
    protected void finalize() {
        statement.release();
    }

    @Override
    public List<CalendarUpcoming> call() throws Exception {
        return loadReminders();
    }

    public List<CalendarUpcoming> loadReminders() throws Exception {
        Cursor cursor = dao.database.query(statement);
        try {
            // Throws if the query result lacks any of these eight column names.
            int indexId = cursor.getColumnIndexOrThrow("id");
            int indexEventId = cursor.getColumnIndexOrThrow("event_id");
            int indexContent = cursor.getColumnIndexOrThrow("content");
            int indexIsImportant = cursor.getColumnIndexOrThrow("is_important");
            int indexHasAlarm = cursor.getColumnIndexOrThrow("has_alarm");
            int indexRemindTime = cursor.getColumnIndexOrThrow("remind_time");
            int indexHasFinished = cursor.getColumnIndexOrThrow("has_finished");
            int indexFinishedTime = cursor.getColumnIndexOrThrow("finished_time");

            ArrayList<CalendarUpcoming> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(indexId);
                long eventId = cursor.getLong(indexEventId);
                String content = cursor.getString(indexContent);
                // Any nonzero stored value counts as true for the three flags.
                boolean isImportant = 0 != cursor.getInt(indexIsImportant);
                boolean hasAlarm = 0 != cursor.getInt(indexHasAlarm);
                long remindTime = cursor.getLong(indexRemindTime);
                boolean hasFinished = 0 != cursor.getInt(indexHasFinished);
                long finishedTime = cursor.getLong(indexFinishedTime);
                CalendarUpcoming calendarUpcoming = new CalendarUpcoming(
                        id, eventId, content, isImportant, hasAlarm, remindTime, hasFinished, finishedTime
                );
                arrayList.add(calendarUpcoming);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
