/*
 * Runs the memory list query and maps every cursor row into a new CalendarMemory. RxRoom calls it
 * again each time the memory table changes, so it keeps its RoomSQLiteQuery for its whole life and
 * releases it only when finalized.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class MemoryListCallable implements Callable<List<CalendarMemory>> {
    final RoomSQLiteQuery statement;
    final MemoryDaoImpl parent;

    MemoryListCallable(MemoryDaoImpl parent, RoomSQLiteQuery statement) {
        this.parent = parent;
        this.statement = statement;
    }

    public List<com.cyrilio.calendar.database.CalendarMemory> readMemories() throws Exception {
        final Cursor _cursor = parent.database.query(statement);
        try {
            // Column positions are looked up once by name before the loop; getColumnIndexOrThrow
            // throws if the query no longer selects that column.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eid");
            final int _cursorIndexOfMemorialContent = _cursor.getColumnIndexOrThrow("memorial_content");
            final int _cursorIndexOfRemindTime = _cursor.getColumnIndexOrThrow("remind_time");
            final int _cursorIndexOfNeedAlarm = _cursor.getColumnIndexOrThrow("need_alarm");
            final int _cursorIndexOfNeedRecurrence = _cursor.getColumnIndexOrThrow("need_recurrence");
            // The list is sized to the row count, so an empty result gives an empty list, never
            // null.
            final List<CalendarMemory> _result = new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CalendarMemory _item;
                _item = new CalendarMemory();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpEid;
                _tmpEid = _cursor.getLong(_cursorIndexOfEventId);
                _item.setEventId(_tmpEid);
                final String _tmpMemorialContent;
                // A NULL memorial_content, which the insert adapter writes for null text, comes
                // back as null.
                _tmpMemorialContent = _cursor.getString(_cursorIndexOfMemorialContent);
                _item.setMemorialContent(_tmpMemorialContent);
                final long _tmpRemineTime;
                _tmpRemineTime = _cursor.getLong(_cursorIndexOfRemindTime);
                _item.setRemindTime(_tmpRemineTime);
                final boolean _tmpNeedAlarm;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfNeedAlarm);
                // SQLite stores the flags as integers, and any nonzero value, such as 1 or 2,
                // reads as true.
                _tmpNeedAlarm = _tmp != 0;
                _item.setNeedAlarm(_tmpNeedAlarm);
                final boolean _tmpNeedRecurrence;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfNeedRecurrence);
                _tmpNeedRecurrence = _tmp_1 != 0;
                _item.setNeedRecurrence(_tmpNeedRecurrence);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed in finally so it is freed even when a column lookup throws.
            _cursor.close();
        }
    }

    @Override
    public List<CalendarMemory> call() throws Exception {
        return readMemories();
    }

    /**
     * The statement must outlive every rerun of call, so it is freed only when the callable is
     * collected.
     */
    @Override
    protected void finalize() {
        statement.release();
    }
}
