/*
 * Drives the create screen's memorial page. form fills in the text and a picked date and time, a
 * save writes an event and its reminder to the calendar provider and a row to Room, and each test
 * reads both back. The second test also covers blank text, both switches off and a time that has
 * already passed.
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.provider.CalendarContract;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.CalendarMemory;
import com.cyrilio.calendar.database.DatabaseProvider;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A memorial day from the create screen's page 3; a time already past moves a year on. */
@RunWith(RobolectricTestRunner.class)
public class CreateMemorialDayTest {

    /**
     * Reads all memorial rows from Room on an io thread and requires exactly one.
     */
    private static CalendarMemory row() {
        List<CalendarMemory> rows = CreateScreen.db(() -> DatabaseProvider.INSTANCE.getMemoryDao().getAllMemories().blockingFirst());
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    /**
     * Opens page 3 from a fresh start, types the content and confirms the picked date and time
     * with ensure_pick.
     */
    private static FragmentActivity form(String content, DateTime at) throws Exception {
        FragmentActivity create = CreateScreen.open(3);
        ((EditText) create.findViewById(R.id.memory_input)).setText(content);
        create.findViewById(R.id.memory_remind_time).performClick();
        CreateScreen.pickTime(create, at, R.id.ensure_pick);
        return create;
    }

    @Test
    public void memorialDayLandsInProviderAndRoom() throws Exception {
        // A month ahead at 19:00 lies in the future, so the event starts exactly at the picked
        // time.
        DateTime at = new DateTime().plusMonths(1).withTime(19, 0, 0, 0);
        FragmentActivity create = form("结婚纪念日", at);
        CreateScreen.save(create);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());

        ContentValues event = CreateScreen.row(CalendarContract.Events.CONTENT_URI, null);
        assertEquals("结婚纪念日", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(at.getMillis(), (long) event.getAsLong(CalendarContract.Events.DTSTART));
        // Both switches start on, giving a yearly rule and an alert at the start time.
        assertEquals("FREQ=YEARLY;INTERVAL=1", event.getAsString(CalendarContract.Events.RRULE));
        assertEquals(1, (long) event.getAsLong(CalendarContract.Events.HAS_ALARM));
        ContentValues alert = CreateScreen.row(CalendarContract.Reminders.CONTENT_URI, "event_id=?", event.getAsString(CalendarContract.Events._ID));
        assertEquals(0, (long) alert.getAsLong(CalendarContract.Reminders.MINUTES));
        CalendarMemory row = row();
        assertEquals((long) event.getAsLong(CalendarContract.Events._ID), row.getEventId());
        assertEquals("结婚纪念日", row.getMemorialContent());
        // Room keeps the time as epoch milliseconds, the same value as DTSTART.
        assertEquals(at.getMillis(), row.getRemindTime());
        assertTrue(row.getNeedAlarm() && row.getNeedRecurrence());
    }

    @Test
    public void blankContentSwitchesAndPastTime() throws Exception {
        // Yesterday at 19:00, already past when the form is saved.
        DateTime at = new DateTime().minusDays(1).withTime(19, 0, 0, 0);
        // A single space counts as empty content, so save only shows a toast and the screen stays
        // open.
        FragmentActivity create = form(" ", at);
        create.findViewById(R.id.finish_create).performClick();
        assertEquals("请输入纪念日内容", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());

        ((EditText) create.findViewById(R.id.memory_input)).setText("初次见面");
        // Turning both switches off removes the repeat rule and the alarm flag, and no reminder
        // row is written.
        create.findViewById(R.id.need_remind_memory).performClick();
        create.findViewById(R.id.need_memory_recurrence).performClick();
        CreateScreen.save(create);
        ContentValues event = CreateScreen.row(CalendarContract.Events.CONTENT_URI, null);
        // The past time moves one year on: 9 June 2024 at 19:00 becomes 9 June 2025 at 19:00, and
        // Room stores the moved value too.
        assertEquals(at.plusYears(1).getMillis(), (long) event.getAsLong(CalendarContract.Events.DTSTART));
        assertNull(event.getAsString(CalendarContract.Events.RRULE));
        assertEquals(0, (long) event.getAsLong(CalendarContract.Events.HAS_ALARM));
        assertEquals(0, CreateScreen.rows(CalendarContract.Reminders.CONTENT_URI, null, null, null).size());
        assertEquals(at.plusYears(1).getMillis(), row().getRemindTime());
        assertFalse(row().getNeedAlarm() || row().getNeedRecurrence());
    }
}
