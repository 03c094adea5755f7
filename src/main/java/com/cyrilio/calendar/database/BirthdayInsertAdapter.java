/*
 * Maps a CalendarBirthday onto the INSERT used by BirthdayDaoImpl.insert: createQuery gives SQL
 * with nine placeholders, and bind fills them in column order on each call.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

class BirthdayInsertAdapter extends EntityInsertionAdapter<CalendarBirthday> {
    final BirthdayDaoImpl dao;

    BirthdayInsertAdapter(BirthdayDaoImpl daoImpl, RoomDatabase database) {
        super(database);
        dao = daoImpl;
    }

    @Override
    public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so the default id is not written as a real key.
        // OR REPLACE makes an insert whose key already exists overwrite that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `birthday`(`id`,`event_id`,`person_name`,`birthday`,`constellation`,`birth_animal`,`remind_time`,`need_alarm`,`need_recurrence`) " +
                "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, CalendarBirthday calendarBirthday) {
        statement.bindLong(1, calendarBirthday.getId());
        statement.bindLong(2, calendarBirthday.getEventId());
        // A null text field goes through bindNull rather than being passed to bindString.
        if (calendarBirthday.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, calendarBirthday.getName());
        }
        if (calendarBirthday.getBirthday() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, calendarBirthday.getBirthday());
        }
        if (calendarBirthday.getConstellation() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, calendarBirthday.getConstellation());
        }
        if (calendarBirthday.getBirthAnimal() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, calendarBirthday.getBirthAnimal());
        }
        if (calendarBirthday.getRemindTime() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, calendarBirthday.getRemindTime());
        }
        // Booleans are stored as 1 or 0, and BirthdayListCallable reads any nonzero value back as
        // true.
        statement.bindLong(8, (long) (calendarBirthday.getNeedAlarm() ? 1 : 0));
        statement.bindLong(9, (long) (calendarBirthday.getNeedRecurrence() ? 1 : 0));
    }
}
