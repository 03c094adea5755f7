/*
 * Tests memorial days on RemindsActivity's memorial page. seedMemory writes each one to both the
 * system calendar and Room, and each row's three text columns are checked. The edit and delete
 * screens are then checked against both the list and the provider event.
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.CalendarMemory;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.cyrilio.calendar.views.fragment.SubMemorialDayFragment;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Memorial days (RemindsActivity page 3): time, content and remind text; edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class MemorialDaysTest extends ListsTestBase {
    private long seedMemory(String content, long at, boolean alarm, boolean yearly) {
        // A yearly memorial gets a yearly repeat rule in the provider, and a one-off gets an empty
        // one.
        long eventId = seedEvent(content, at, alarm, yearly ? "FREQ=YEARLY;INTERVAL=1" : "");
        // The Room row links to the provider event through eventId.
        db(() -> DatabaseProvider.INSTANCE.getMemoryDao().insert(new CalendarMemory(0, eventId, content, at, alarm, yearly)));
        return eventId;
    }

    @Test
    public void memorialDayListShowsEditsAndDeletes() throws Exception {
        DateTime at = new DateTime().plusDays(10).withTime(19, 30, 0, 0);
        long eventId = seedMemory("结婚纪念日", at.getMillis(), true, true);
        seedMemory("相识", at.getMillis(), false, false);
        seedMemory("毕业", at.getMillis(), true, false);
        openList(R.id.header_memory);
        // All three share one time, so the expected order comes from the ranking alone: the yearly
        // one, then the one-off with an alert, then the one without, not the order of seeding.
        String[][] expected = {{"19:30", "结婚纪念日", at.toString("每年MM月dd日提醒")},
                {"19:30", "毕业", at.toString("yyyy年MM月dd日提醒")}, {"19:30", "相识", "不提醒"}};
        for (int i = 0; i < 3; i++) {
            View row = row(reminds, SubMemorialDayFragment.class, 3, i);
            assertEquals(Arrays.asList(expected[i]), Arrays.asList(text(row, R.id.memory_remind_time),
                    text(row, R.id.memory_content), text(row, R.id.memory_remind_date)));
        }

        // edit: content, a new time, no longer yearly
        row(reminds, SubMemorialDayFragment.class, 3, 0).findViewById(R.id.edit_memory).performClick();
        Activity edit = AppHost.next(reminds);
        ((TextView) edit.findViewById(R.id.update_memory_input)).setText("结婚十周年");
        // Clicking the recurrence toggle turns off the yearly repeat the row was seeded with.
        edit.findViewById(R.id.update_need_memory_recurrence).performClick();
        edit.findViewById(R.id.update_memory_remind_time).performClick();
        DateTime moved = at.plusDays(1).withTime(20, 0, 0, 0);
        // All five wheels are turned: one day later, at 20:00.
        pick(edit, moved.getYear(), moved.getMonthOfYear(), moved.getDayOfMonth(), 20, 0);
        edit.findViewById(R.id.save_update).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // The provider event now has the new title and start and an empty rule, and it keeps its
        // alarm.
        assertEquals(Arrays.asList("结婚十周年", String.valueOf(moved.getMillis()), "", "1"), Arrays.asList(event(eventId)));
        // no longer yearly, it sorts after the later one-off
        waitUntil(() -> text(row(reminds, SubMemorialDayFragment.class, 3, 1), R.id.memory_content).equals("结婚十周年"));
        assertEquals(moved.toString("yyyy年MM月dd日提醒"), text(row(reminds, SubMemorialDayFragment.class, 3, 1), R.id.memory_remind_date));

        row(reminds, SubMemorialDayFragment.class, 3, 1).findViewById(R.id.delete_memory).performClick();
        // Waiting for two rows confirms the row left the list before the provider event is
        // checked.
        row(reminds, SubMemorialDayFragment.class, 2, 0);
        waitUntil(() -> event(eventId) == null);
    }

    @Test
    public void memorialDayBlankContentIsRefused() throws Exception {
        seedMemory("结婚纪念日", new DateTime().plusDays(10).getMillis(), true, true);
        openList(R.id.header_memory);
        row(reminds, SubMemorialDayFragment.class, 1, 0).findViewById(R.id.edit_memory).performClick();
        Activity edit = AppHost.next(reminds);
        ((TextView) edit.findViewById(R.id.update_memory_input)).setText("  ");
        edit.findViewById(R.id.save_update).performClick();
        assertEquals("请输入纪念日内容", ShadowToast.getTextOfLatestToast());
        // The refused save leaves the edit screen open.
        assertFalse(edit.isFinishing());
    }
}
