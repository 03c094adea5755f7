/*
 * Robolectric tests of the to-do list. Each seeds calendar events and linked CalendarUpcoming
 * rows, opens the list and drives its rows by clicks. It checks list order and text, the finished
 * record in the app database, and the provider's events and reminders. The steps depend on each
 * other's row positions: the row clicked next is the one the previous step left at that index. The
 * helpers and the reminds activity come from ListsTestBase.
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Paint;
import android.provider.CalendarContract;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.CalendarUpcoming;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.cyrilio.calendar.views.activity.FinishedUpcomingListActivity;
import com.cyrilio.calendar.views.fragment.SubUpcomingFragment;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** To-dos (RemindsActivity page 1): done, important, edit, delete and the finished history. */
@RunWith(RobolectricTestRunner.class)
public class TodosTest extends ListsTestBase {
    @Test
    public void todosMarkImportantDoneEditDeleteAndHistory() throws Exception {
        // Tomorrow at exactly 10:00, so the minute-level text on the row is fully predictable.
        DateTime at = new DateTime().plusDays(1).withTime(10, 0, 0, 0);
        long milkEvent = seedEvent("买牛奶", at.getMillis(), true, "");
        // milk holds the id returned by insert, compared later with the finished record's id.
        long milk = db(() -> DatabaseProvider.INSTANCE.getUpcomingDao().insert(
                new CalendarUpcoming(0, milkEvent, "买牛奶", false, true, at.getMillis(), false, 0)));
        long rentEvent = seedEvent("交房租", -1, false, "");
        db(() -> DatabaseProvider.INSTANCE.getUpcomingDao().insert(new CalendarUpcoming(0, rentEvent, "交房租", false, false, -1, false, 0)));
        openList(R.id.header_upcoming);
        // The number passed to row follows how many to-dos the list should hold: 2 here, 1 after
        // one is done, 0 after the delete.
        View row = row(reminds, SubUpcomingFragment.class, 2, 0);
        assertEquals("买牛奶", text(row, R.id.upcoming_content));
        assertEquals(at.toString("yyyy年MM月dd日 HH:mm"), text(row, R.id.upcoming_time));

        // mark important: the to-do moves to the top
        row(reminds, SubUpcomingFragment.class, 2, 1).findViewById(R.id.upcoming_important).performClick();
        // Rent was at index 1; once it is at index 0, milk sits at index 1, which is the row the
        // next step marks done.
        waitUntil(() -> text(row(reminds, SubUpcomingFragment.class, 2, 0), R.id.upcoming_content).equals("交房租"));

        // mark done: it leaves the list with its time, and its event loses the alert
        long before = System.currentTimeMillis();
        row(reminds, SubUpcomingFragment.class, 2, 1).findViewById(R.id.upcoming_finished).performClick();
        // Called only to wait for the list to shrink to one row; the returned view is unused.
        row(reminds, SubUpcomingFragment.class, 1, 0);
        // blockingFirst takes the first list the finished query emits, which must hold just the
        // milk to-do.
        CalendarUpcoming done = db(() -> DatabaseProvider.INSTANCE.getUpcomingDao().getFinished().blockingFirst().get(0));
        assertEquals(milk, done.getId());
        assertTrue(done.getFinishedTime() >= before && done.getFinishedTime() <= System.currentTimeMillis());
        // Waited for rather than asserted once; index 3 of the milk event's row turns "0" and the
        // reminders table empties.
        waitUntil(() -> "0".equals(event(milkEvent)[3]));
        assertEquals(0, count(CalendarContract.Reminders.CONTENT_URI));

        // the finished history: struck through, with its time
        page(reminds, SubUpcomingFragment.class).findViewById(R.id.remind_histories).performClick();
        FragmentActivity history = (FragmentActivity) AppHost.next(reminds);
        View finished = row(history, FinishedUpcomingListActivity.class, 1, 0);
        TextView content = finished.findViewById(R.id.upcoming_content);
        assertEquals("买牛奶", content.getText().toString());
        // Masking with STRIKE_THRU_TEXT_FLAG tests just that bit of the paint flags.
        assertTrue((content.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("完成于" + new DateTime(done.getFinishedTime()).toString("yyyy年MM月dd日 HH:mm"), text(finished, R.id.finished_time));

        // edit: the event is updated, not inserted again
        row(reminds, SubUpcomingFragment.class, 1, 0).findViewById(R.id.edit_upcoming).performClick();
        Activity edit = AppHost.next(reminds);
        ((TextView) edit.findViewById(R.id.update_upcoming_input)).setText("交水费");
        edit.findViewById(R.id.save_update).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals("交水费", event(rentEvent)[0]);
        // Milk's and rent's events are the only two; an insert on save would make three.
        assertEquals(2, count(CalendarContract.Events.CONTENT_URI));
        waitUntil(() -> text(row(reminds, SubUpcomingFragment.class, 1, 0), R.id.upcoming_content).equals("交水费"));

        // delete: the row, then its event
        row(reminds, SubUpcomingFragment.class, 1, 0).findViewById(R.id.delete_upcoming).performClick();
        // The list must reach zero rows before the event's removal is awaited.
        row(reminds, SubUpcomingFragment.class, 0, 0);
        waitUntil(() -> event(rentEvent) == null);
    }

    @Test
    public void todoRulesBlankTextPastTimeAndUndoneRestoresAlert() throws Exception {
        long at = new DateTime().plusDays(1).getMillis();
        long eventId = seedEvent("买牛奶", at, true, "");
        db(() -> DatabaseProvider.INSTANCE.getUpcomingDao().insert(new CalendarUpcoming(0, eventId, "买牛奶", false, true, at, false, 0)));
        openList(R.id.header_upcoming);
        row(reminds, SubUpcomingFragment.class, 1, 0).findViewById(R.id.edit_upcoming).performClick();
        Activity edit = AppHost.next(reminds);
        edit.findViewById(R.id.update_upcoming_remind).performClick();
        DateTime past = new DateTime().minusDays(1);
        // A date one day back triggers the toast; the edit screen stays open for the blank-text
        // check.
        pick(edit, past.getYear(), past.getMonthOfYear(), past.getDayOfMonth());
        assertEquals("提醒时间不能小于当前时间", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.update_upcoming_input)).setText(" ");
        edit.findViewById(R.id.save_update).performClick();
        assertEquals("请输入待办内容", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        // done, then undone from the history: the alert comes back
        row(reminds, SubUpcomingFragment.class, 1, 0).findViewById(R.id.upcoming_finished).performClick();
        waitUntil(() -> "0".equals(event(eventId)[3]));
        page(reminds, SubUpcomingFragment.class).findViewById(R.id.remind_histories).performClick();
        FragmentActivity history = (FragmentActivity) AppHost.next(reminds);
        // Clicking the finished mark in the history undoes the to-do: the history empties and
        // index 3 of the event's row goes back to "1" with one reminder.
        row(history, FinishedUpcomingListActivity.class, 1, 0).findViewById(R.id.upcoming_finished).performClick();
        row(history, FinishedUpcomingListActivity.class, 0, 0);
        waitUntil(() -> "1".equals(event(eventId)[3]));
        assertEquals(1, count(CalendarContract.Reminders.CONTENT_URI));
        row(reminds, SubUpcomingFragment.class, 1, 0);
    }

}
