/*
 * Declares insert, list-all as a Flowable, update and delete-by-id operations for CalendarReminder
 * records.
 */
package com.cyrilio.calendar.database;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 事件日历提醒Dao类
 */
public interface ReminderDao {
    long insert(CalendarReminder reminder);


    Flowable<List<CalendarReminder>> getAll();


    int update(CalendarReminder reminder);


    int deleteById(long id);
}
