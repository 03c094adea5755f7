/*
 * Drives the two ways of creating a to-do: the create screen's form and the quick-entry field on
 * the to-do list page. After each save it checks the same entry in two stores, the calendar
 * provider's event table (plus its reminder table when a time is set) and the app's own to-do
 * table read through the DAO. `CreateScreen.row` is called with no selection and reads the single
 * event, so each test needs the provider to hold only the to-do it just made. The third test
 * covers the refusals (empty content, a time already past) and clearing a chosen time back to
 * none.
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.CalendarUpcoming;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.cyrilio.calendar.util.CalendarProvider;
import com.cyrilio.calendar.views.activity.MainActivity;
import com.cyrilio.calendar.views.fragment.SubUpcomingFragment;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A to-do from the create screen's page 1 and from the quick entry at the foot of the to-do list. */
@RunWith(RobolectricTestRunner.class)
public class CreateUpcomingTest {

    /**
     * Takes the first emission of the DAO's `getAll` stream with `blockingFirst`, run through
     * `CreateScreen.db`, so the test holds a plain list of every stored to-do.
     */
    private static List<CalendarUpcoming> rows() {
        return CreateScreen.db(() -> DatabaseProvider.INSTANCE.getUpcomingDao().getAll().blockingFirst());
    }

    @Test
    public void todoFromFormLandsInProviderAndRoom() throws Exception {
        FragmentActivity create = CreateScreen.open(1);
        ((EditText) create.findViewById(R.id.upcoming_input)).setText("交水费");
        // Turns on the important flag, which shows up later as `isImportant()` on the stored row.
        create.findViewById(R.id.important_state).performClick();
        // The time is two days ahead, so it passes the "not in the past" check, and its seconds
        // and millis are zero, so the minute-floored start checked below can equal it exactly.
        DateTime at = new DateTime().plusDays(2).withTime(9, 15, 0, 0);
        create.findViewById(R.id.upcoming_remind).performClick();
        CreateScreen.pickTime(create, at, R.id.ensure_pick);
        // The clear button appears once a time is chosen; the third test shows it going back to
        // GONE after clearing.
        assertEquals(View.VISIBLE, create.findViewById(R.id.clear_remind).getVisibility());

        CreateScreen.save(create);
        assertEquals("创建待办事项成功", ShadowToast.getTextOfLatestToast());
        // A null selection returns the only event in the provider, which is the one this save
        // wrote.
        ContentValues event = CreateScreen.row(CalendarContract.Events.CONTENT_URI, null);
        long eventId = event.getAsLong(CalendarContract.Events._ID);
        long start = event.getAsLong(CalendarContract.Events.DTSTART);
        assertEquals("交水费", event.getAsString(CalendarContract.Events.TITLE));
        // Flooring to whole minutes drops stray seconds in the stored start, e.g. 09:15:00.250
        // becomes 09:15:00.000 and matches `at`.
        assertEquals(at.getMillis(), start / 60000 * 60000);
        assertEquals(1, (long) event.getAsLong(CalendarContract.Events.HAS_ALARM));
        // The reminder row is matched to the event through its `event_id`. A minutes value of 0
        // means the alert fires at the start time itself.
        ContentValues alert = CreateScreen.row(CalendarContract.Reminders.CONTENT_URI, "event_id=?", String.valueOf(eventId));
        assertEquals(0, (long) alert.getAsLong(CalendarContract.Reminders.MINUTES));

        List<CalendarUpcoming> rows = rows();
        assertEquals(1, rows.size());
        // The stored to-do points at the provider event by id and keeps the raw `DTSTART`, not the
        // floored value.
        assertEquals(eventId, rows.get(0).getEventId());
        assertEquals("交水费", rows.get(0).getUpcomingContent());
        assertTrue(rows.get(0).isImportant());
        assertTrue(rows.get(0).getHasAlarm());
        assertEquals(start, rows.get(0).getRemindTime());
        assertFalse(rows.get(0).getHasFinished());
    }

    @Test
    public void quickEntryAtFootOfTodoList() throws Exception {
        MainActivity main = CreateScreen.main();
        // A local calendar is created in the provider before anything is entered on this path.
        CalendarProvider.instance.createLocalCalendar(main, "me");
        main.findViewById(R.id.header_upcoming).performClick();
        // `AppHost.next` returns the activity that the header click started, here the lists screen
        // holding the to-do page.
        FragmentActivity reminds = (FragmentActivity) AppHost.next(main);
        EditText quick = null;
        // Searches the pager's fragments for the to-do page. If none is found, `quick` stays null
        // and the next line throws.
        for (Fragment page : reminds.getSupportFragmentManager().getFragments()) {
            if (page instanceof SubUpcomingFragment) quick = page.getView().findViewById(R.id.quick_create);
        }
        // A single space counts as empty and is refused with a toast, so the content is checked
        // after blank text is ruled out.
        quick.setText(" ");
        // Sending `IME_ACTION_DONE` stands in for the keyboard's done key, which submits the quick
        // entry.
        quick.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入待办内容", ShadowToast.getTextOfLatestToast());
        quick.setText("买牛奶");
        quick.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The quick-entry save may not have finished when the editor action returns, so the test
        // polls for the success toast instead of asserting straight away.
        CreateScreen.waitUntil(() -> "创建待办事项成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("创建待办事项成功", ShadowToast.getTextOfLatestToast());
        // A successful quick entry empties the field for the next one.
        assertEquals("", quick.getText().toString());

        ContentValues event = CreateScreen.row(CalendarContract.Events.CONTENT_URI, null);
        assertEquals("买牛奶", event.getAsString(CalendarContract.Events.TITLE));
        // A start of -1 marks a to-do with no time. With no alarm, no reminder rows are written at
        // all.
        assertEquals(-1, (long) event.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(0, (long) event.getAsLong(CalendarContract.Events.HAS_ALARM));
        assertEquals(0, CreateScreen.rows(CalendarContract.Reminders.CONTENT_URI, null, null, null).size());
        List<CalendarUpcoming> rows = rows();
        assertEquals(1, rows.size());
        assertEquals((long) event.getAsLong(CalendarContract.Events._ID), rows.get(0).getEventId());
        assertEquals("买牛奶", rows.get(0).getUpcomingContent());
        assertFalse(rows.get(0).isImportant() || rows.get(0).getHasAlarm());
    }

    @Test
    public void blankContentPastTimeAndClearedTime() throws Exception {
        FragmentActivity create = CreateScreen.open(1);
        // Saving with empty content shows a toast and leaves the screen open instead of finishing
        // it.
        create.findViewById(R.id.finish_create).performClick();
        assertEquals("请输入待办事项内容", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());

        TextView time = create.findViewById(R.id.upcoming_remind_time);
        // Keeps the label shown when no time is set, to compare against after the refused pick and
        // after clearing.
        String none = time.getText().toString();
        create.findViewById(R.id.upcoming_remind).performClick();
        // A time two hours in the past is refused with a toast, and the label keeps its no-time
        // text.
        CreateScreen.pickTime(create, new DateTime().minusHours(2), R.id.ensure_pick);
        assertEquals("提醒时间不能小于当前时间", ShadowToast.getTextOfLatestToast());
        assertEquals(none, time.getText().toString());

        create.findViewById(R.id.upcoming_remind).performClick();
        // A valid time is set first so that the clear button has something to undo.
        CreateScreen.pickTime(create, new DateTime().plusDays(1), R.id.ensure_pick);
        create.findViewById(R.id.clear_remind).performClick();
        assertEquals(none, time.getText().toString());
        assertEquals(View.GONE, create.findViewById(R.id.clear_remind).getVisibility());
        ((EditText) create.findViewById(R.id.upcoming_input)).setText("倒垃圾");
        CreateScreen.save(create);
        ContentValues event = CreateScreen.row(CalendarContract.Events.CONTENT_URI, null);
        // Although a time had been picked, clearing it leaves the saved event with start -1, no
        // alarm and no reminder rows.
        assertEquals(-1, (long) event.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(0, (long) event.getAsLong(CalendarContract.Events.HAS_ALARM));
        assertEquals(0, CreateScreen.rows(CalendarContract.Reminders.CONTENT_URI, null, null, null).size());
        assertFalse(rows().get(0).getHasAlarm());
        // The to-do table stores -1 for the remind time too, matching the provider event.
        assertEquals(-1, rows().get(0).getRemindTime());
    }
}
