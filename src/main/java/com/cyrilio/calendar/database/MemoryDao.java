/*
 * Room data-access contract for CalendarMemory rows: insert, update, delete by id and a live list.
 */
package com.cyrilio.calendar.database;

import io.reactivex.Flowable;

import java.util.List;

public interface MemoryDao {
    long insert(CalendarMemory calendarMemory);

    Flowable<List<CalendarMemory>> getAllMemories();

    int update(CalendarMemory calendarMemory);

    int deleteById(long memoryId);
}
