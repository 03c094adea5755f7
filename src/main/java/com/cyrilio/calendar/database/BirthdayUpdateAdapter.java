/*
 * Maps a CalendarBirthday onto the UPDATE used by BirthdayDaoImpl.update, matching the row by its
 * id. handle binds the entity and returns how many rows changed, which is 0 when no row has that
 * id.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

class BirthdayUpdateAdapter extends EntityDeletionOrUpdateAdapter<CalendarBirthday> {
    final BirthdayDaoImpl dao;

    BirthdayUpdateAdapter(BirthdayDaoImpl daoImpl, RoomDatabase database) {
        super(database);
        dao = daoImpl;
    }

    @Override
    public String createQuery() {
        // With OR REPLACE, a uniqueness conflict caused by the new values deletes the clashing row
        // instead of aborting the update.
        return "UPDATE OR REPLACE `birthday` SET `id` = ?,`event_id` = ?,`person_name` = ?,`birthday` = ?," +
                "`constellation` = ?,`birth_animal` = ?,`remind_time` = ?,`need_alarm` = ?,`need_recurrence` = ? " +
                "WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, CalendarBirthday calendarBirthday) {
        // Parameter 1 rewrites id with the same value that is bound again at parameter 10 for the
        // WHERE clause, so the key never changes through this path.
        statement.bindLong(1, calendarBirthday.getId());
        statement.bindLong(2, calendarBirthday.getEventId());
        // Null text goes through bindNull, as in the insert adapter.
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
        // Flags are written as 1 or 0, the same encoding the insert adapter uses.
        statement.bindLong(8, (long) (calendarBirthday.getNeedAlarm() ? 1 : 0));
        statement.bindLong(9, (long) (calendarBirthday.getNeedRecurrence() ? 1 : 0));
        statement.bindLong(10, calendarBirthday.getId());
    }
}
