/*
 * Declares the operations on CalendarUpcoming records: insert, three Flowable lists (all,
 * unfinished, finished), separate updates of the importance and finished flags, a full update and
 * delete by id.
 */
package com.cyrilio.calendar.database;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 待办事项Dao类
 */
public interface UpcomingDao {
    long insert(CalendarUpcoming upcoming);


    Flowable<List<CalendarUpcoming>> getAll();


    Flowable<List<CalendarUpcoming>> getUnfinished();


    Flowable<List<CalendarUpcoming>> getFinished();


    int updateImportant(boolean isImportant, long id);


    int updateFinished(boolean hasFinished, long finishedTime, long id);


    int update(CalendarUpcoming upcoming);


    int deleteById(long id);
}
