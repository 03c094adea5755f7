/*
 * Maps every row of an UpcomingDaoImpl query onto a CalendarUpcoming, returning the list from
 * call. Each run queries the dao's database and looks up the eight column indexes before the loop.
 * It then passes each row's values to the eight-argument constructor and closes the cursor in
 * finally, even when a read throws. The query object is kept open and returned to Room only in
 * finalize, so repeated calls reuse it.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ReminderListCallableAlt implements Callable<List<CalendarUpcoming>> {
    final UpcomingDaoImpl dao;
    final RoomSQLiteQuery statement;

    ReminderListCallableAlt(UpcomingDaoImpl daoImpl, RoomSQLiteQuery query) {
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
            // A missing column makes this throw before any row is read.
            int indexId = cursor.getColumnIndexOrThrow("id");
            int indexEventId = cursor.getColumnIndexOrThrow("event_id");
            int indexContent = cursor.getColumnIndexOrThrow("content");
            int indexIsImportant = cursor.getColumnIndexOrThrow("is_important");
            int indexHasAlarm = cursor.getColumnIndexOrThrow("has_alarm");
            int indexRemindTime = cursor.getColumnIndexOrThrow("remind_time");
            int indexHasFinished = cursor.getColumnIndexOrThrow("has_finished");
            int indexFinishedTime = cursor.getColumnIndexOrThrow("finished_time");

            // An empty result gives an empty list, not null.
            ArrayList<CalendarUpcoming> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(indexId);
                long eventId = cursor.getLong(indexEventId);
                String content = cursor.getString(indexContent);
                // Zero is false and every other stored value is true.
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
