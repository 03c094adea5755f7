/*
 * Tests the reminder page of RemindsActivity, with events seeded both in the system calendar
 * through CalendarProvider and in Room's reminder table, linked by event id. The first test
 * follows one repeating reminder through its row texts, an edit of title and time, and a delete,
 * checking the provider event after each step. The second checks the repeat text of a one-off with
 * and without an alert, the refusal of a past time, and a save after the Room row is gone.
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.CalendarReminder;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.cyrilio.calendar.util.CalendarProvider;
import com.cyrilio.calendar.views.fragment.SubRemindFragment;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The reminder list (tab 3 "提醒" link, RemindsActivity page 0), its edit screen and delete. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest extends ListsTestBase {
    /** Daily until 2037-08-16 20:30 UTC, 2037-08-17 04:30 in Shanghai. */
    private static final String RULE = "FREQ=DAILY;INTERVAL=1;UNTIL=20370816T203000Z";

    @Test
    public void reminderListShowsEditsAndDeletes() throws Exception {
        DateTime start = new DateTime().plusDays(2).withTime(9, 5, 0, 0);
        // One alert 15 minutes before, the alarm flag set, and the daily rule.
        long eventId = CalendarProvider.instance.insertEvent(app, "开会", "带电脑", start.getMillis(), "会议室",
                new ArrayList<>(Arrays.asList(15L)), true, RULE);
        // The Room row mirrors the event and holds the alert minutes as the string "15".
        db(() -> DatabaseProvider.INSTANCE.getReminderDao().insert(new CalendarReminder(0, eventId, "开会", "带电脑",
                start.getMillis(), true, "15", RULE, "会议室")));
        openList(R.id.header_reminder);
        View row = row(reminds, SubRemindFragment.class, 1, 0);
        // The repeat text uses the start date without zero padding, as built here from Joda's
        // getters.
        assertEquals(Arrays.asList("09:05", "开会", "带电脑", "会议室",
                        "自" + start.getYear() + "年" + start.getMonthOfYear() + "月" + start.getDayOfMonth() + "日，每天提醒"),
                Arrays.asList(text(row, R.id.remind_time), text(row, R.id.remind_title), text(row, R.id.remind_mark),
                        text(row, R.id.remind_location), text(row, R.id.rep_time)));

        // edit: the new title and a new time land in the row and the provider event, which keeps its alert
        row.findViewById(R.id.edit_reminder).performClick();
        Activity edit = AppHost.next(reminds);
        assertEquals("结束于2037年08月17日 04:30", text(edit, R.id.update_remind_end_time));
        ((TextView) edit.findViewById(R.id.update_remind_title)).setText("周会");
        edit.findViewById(R.id.update_remind_time).performClick();
        DateTime moved = start.plusDays(1).withTime(10, 30, 0, 0);
        // Moves the reminder to one day later, at 10:30.
        pick(edit, moved.getYear(), moved.getMonthOfYear(), moved.getDayOfMonth(), 10, 30);
        edit.findViewById(R.id.save_update).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // The title and start change, while the rule and alarm flag stay as seeded.
        assertEquals(Arrays.asList("周会", String.valueOf(moved.getMillis()), RULE, "1"), Arrays.asList(event(eventId)));
        // The provider holds exactly one alert row after the edit, so the save did not add a
        // second.
        assertEquals(1, count(CalendarContract.Reminders.CONTENT_URI));
        waitUntil(() -> text(row(reminds, SubRemindFragment.class, 1, 0), R.id.remind_title).equals("周会"));
        assertEquals("10:30", text(row(reminds, SubRemindFragment.class, 1, 0), R.id.remind_time));

        // delete: the row, then the provider event
        row(reminds, SubRemindFragment.class, 1, 0).findViewById(R.id.delete_reminder).performClick();
        // Waiting for an empty list shows the row is gone; the returned child is not used.
        row(reminds, SubRemindFragment.class, 0, 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(event(eventId));
    }

    @Test
    public void reminderRulesRepeatTextsPastTimeAndGoneRow() throws Exception {
        DateTime start = new DateTime().plusDays(3).withTime(8, 0, 0, 0);
        long once = seedEvent("一次", start.getMillis(), true, "");
        long id = db(() -> DatabaseProvider.INSTANCE.getReminderDao().insert(
                new CalendarReminder(0, once, "一次", "", start.getMillis(), true, "0", "", "")));
        long quiet = seedEvent("静默", start.getMillis() - 60000, false, "");
        db(() -> DatabaseProvider.INSTANCE.getReminderDao().insert(
                new CalendarReminder(0, quiet, "静默", "", start.getMillis() - 60000, false, "-1", "", "")));
        openList(R.id.header_reminder);
        // one-off with an alert: its date and weekday; no alert: 不提醒
        assertEquals(start.getYear() + "年" + start.getMonthOfYear() + "月" + start.getDayOfMonth() + "日 "
                + new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"}[start.getDayOfWeek() - 1] + "提醒",
                text(row(reminds, SubRemindFragment.class, 2, 0), R.id.rep_time));
        // The reminder without an alert sorts second even though it starts a minute earlier.
        assertEquals("不提醒", text(row(reminds, SubRemindFragment.class, 2, 1), R.id.rep_time));

        row(reminds, SubRemindFragment.class, 2, 0).findViewById(R.id.edit_reminder).performClick();
        Activity edit = AppHost.next(reminds);
        edit.findViewById(R.id.update_remind_time).performClick();
        DateTime past = new DateTime().minusDays(1);
        // Only year, month and day are turned, to yesterday, so the picked time is already past
        // and a toast refuses it.
        pick(edit, past.getYear(), past.getMonthOfYear(), past.getDayOfMonth());
        assertEquals("提醒时间不能小于当前时间", ShadowToast.getTextOfLatestToast());
        // the row went away (its event deleted in the system calendar) while the screen was open
        db(() -> DatabaseProvider.INSTANCE.getReminderDao().deleteById(id));
        // The save still finishes the screen, with a toast reporting that the reminder does not
        // exist.
        edit.findViewById(R.id.save_update).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("您要更新的提醒不存在，可能您已在系统日历删除", ShadowToast.getTextOfLatestToast());
    }
}
