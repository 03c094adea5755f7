/*
 * Loads every row of a birthday query into CalendarBirthday objects. RxRoom calls call again each
 * time the table is invalidated, so one instance and its query serve many runs. Each run opens a
 * cursor, resolves all nine column indexes once, builds one object per row and closes the cursor
 * in finally. The query is released only when this object is finalized.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class BirthdayListCallable implements Callable<List<CalendarBirthday>> {
    final BirthdayDaoImpl dao;
    final RoomSQLiteQuery statement;

    BirthdayListCallable(BirthdayDaoImpl daoImpl, RoomSQLiteQuery query) {
        dao = daoImpl;
        statement = query;
    }

    @Override
    protected void finalize() {
        statement.release();
    }

    @Override
    public List<CalendarBirthday> call() throws Exception {
        return loadBirthdays();
    }

    public List<CalendarBirthday> loadBirthdays() throws Exception {
        Cursor cursor = dao.database.query(statement);
        try {
            // getColumnIndexOrThrow throws if the query leaves out a column, so the SELECT must
            // name all nine.
            int indexId = cursor.getColumnIndexOrThrow("id");
            int indexEventId = cursor.getColumnIndexOrThrow("event_id");
            int indexName = cursor.getColumnIndexOrThrow("person_name");
            int indexBirthday = cursor.getColumnIndexOrThrow("birthday");
            int indexConstellation = cursor.getColumnIndexOrThrow("constellation");
            int indexBirthAnimal = cursor.getColumnIndexOrThrow("birth_animal");
            int indexRemindTime = cursor.getColumnIndexOrThrow("remind_time");
            int indexNeedAlarm = cursor.getColumnIndexOrThrow("need_alarm");
            int indexNeedRecurrence = cursor.getColumnIndexOrThrow("need_recurrence");

            // An empty result gives an empty list, not null.
            ArrayList<CalendarBirthday> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The no-argument constructor fills in defaults, and the setters below overwrite
                // each one.
                CalendarBirthday calendarBirthday = new CalendarBirthday();

                long id = cursor.getLong(indexId);
                calendarBirthday.setId(id);

                long eventId = cursor.getLong(indexEventId);
                calendarBirthday.setEventId(eventId);

                // The setters reject null, so a NULL in any text column makes the whole load
                // throw.
                String name = cursor.getString(indexName);
                calendarBirthday.setName(name);

                String birthday = cursor.getString(indexBirthday);
                calendarBirthday.setBirthday(birthday);

                String constellation = cursor.getString(indexConstellation);
                calendarBirthday.setConstellation(constellation);

                String birthAnimal = cursor.getString(indexBirthAnimal);
                calendarBirthday.setBirthAnimal(birthAnimal);

                String remindTime = cursor.getString(indexRemindTime);
                calendarBirthday.setRemindTime(remindTime);

                // Any nonzero stored value becomes true, matching the 1 that the adapters write.
                boolean needAlarm = 0 != cursor.getInt(indexNeedAlarm);
                calendarBirthday.setNeedAlarm(needAlarm);

                boolean needRecurrence = 0 != cursor.getInt(indexNeedRecurrence);
                calendarBirthday.setNeedRecurrence(needRecurrence);

                arrayList.add(calendarBirthday);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
