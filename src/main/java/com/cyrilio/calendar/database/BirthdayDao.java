/*
 * Declares insert, list-all as a Flowable, update and delete-by-id operations for CalendarBirthday
 * records.
 */
package com.cyrilio.calendar.database;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 纪念日提醒Dao类
 */
public interface BirthdayDao {
    long insert(CalendarBirthday birthday);


    Flowable<List<CalendarBirthday>> getAll();


    int update(CalendarBirthday birthday);


    int deleteById(long id);
}
