/*
 * Robolectric tests that seed birthday rows into the Room database, open the birthday list and
 * check what each row shows. Each row can be linked to a system-calendar event. The first test
 * takes one birthday through display, then editing with the edit screen's date picker, then
 * deletion, and checks that the linked event follows each change. The second test seeds birthdays
 * at fixed offsets from today, including one already passed and one on 29 February, to check the
 * days-to-go and age labels. It then drives the edit form's checks. seedBirthday builds each
 * stored row from a yyyy-MM-dd string, so the sign and animal come from the same date the list
 * later formats.
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.CalendarBirthday;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.cyrilio.calendar.util.CalendarUtils;
import com.cyrilio.calendar.views.fragment.SubBirthdayFragment;
import com.cyrilio.lunar.LunarJNI;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Birthdays (RemindsActivity page 2): date, days to go and age; edit and delete with the event. */
@RunWith(RobolectricTestRunner.class)
public class BirthdaysTest extends ListsTestBase {
    /**
     * The date is split on dashes, so birthday must be yyyy-MM-dd with numeric parts; "1990-05-07"
     * gives m=5 and day=7. The constellation uses only month and day, while the animal comes from
     * the lunar data of the full date. Callers pass -1 as eventId where no event is seeded.
     */
    private long seedBirthday(String name, String birthday, long eventId) {
        String[] d = birthday.split("-");
        int m = Integer.parseInt(d[1]), day = Integer.parseInt(d[2]);
        return db(() -> DatabaseProvider.INSTANCE.getBirthdayDao().insert(new CalendarBirthday(0, eventId, name, birthday,
                CalendarUtils.INSTANCE.getConstellation(m, day),
                LunarJNI.getLunar(Integer.parseInt(d[0]), m, day).getAnimal(), "08:00", true, true)));
    }

    @Test
    public void birthdayListShowsEditsAndDeletes() throws Exception {
        // Midnight three days ahead, so the days-to-go label is a whole 3 whatever time the test
        // runs.
        DateTime next = new DateTime().withTimeAtStartOfDay().plusDays(3);
        // A yearly event at 08:00 on that day; its id is what links the birthday row to it.
        long eventId = seedEvent("小明的生日", next.withHourOfDay(8).getMillis(), true, "FREQ=YEARLY;INTERVAL=1");
        // Same month and day in 1990, so the next birthday is `next` and the expected age is
        // next's year minus 1990.
        seedBirthday("小明", next.withYear(1990).toString("yyyy-MM-dd"), eventId);
        openList(R.id.header_birthday);
        View row = row(reminds, SubBirthdayFragment.class, 1, 0);
        assertEquals("小明", text(row, R.id.sub_name));
        // The info line is date, sign and animal separated by double tabs; sign and animal are
        // computed from the same 1990 date that seedBirthday used.
        assertEquals(next.withYear(1990).toString("yyyy年MM月dd日") + "\t\t[" + CalendarUtils.INSTANCE
                .getConstellation(next.getMonthOfYear(), next.getDayOfMonth()) + "]\t\t"
                + LunarJNI.getLunar(1990, next.getMonthOfYear(), next.getDayOfMonth()).getAnimal(), text(row, R.id.birthday_info));
        assertEquals("3天后", text(row, R.id.delay_days));
        assertEquals((next.getYear() - 1990) + "岁生日", text(row, R.id.next_age));

        // edit: name and birth date (the date picker), saved to the row and the event
        row.findViewById(R.id.edit_birthday).performClick();
        // AppHost.next returns the activity that the edit click started from reminds.
        Activity edit = AppHost.next(reminds);
        ((TextView) edit.findViewById(R.id.update_person_name)).setText("小红");
        edit.findViewById(R.id.update_birth_linear).performClick();
        // After picking 4 March 1992, the field shows the date as yyyy-MM-dd with month and day
        // padded to two digits.
        pick(edit, 1992, 3, 4);
        assertEquals("1992-03-04", text(edit, R.id.update_birthday_time));
        edit.findViewById(R.id.save_update).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // Expected event start: 4 March at 08:00 this year, pushed a year when that date is today
        // or earlier. Run on 10 March, it gives 4 March of next year.
        DateTime start = new DateTime(new DateTime().getYear(), 3, 4, 8, 0);
        if (!start.toLocalDate().isAfter(new LocalDate())) start = start.plusYears(1);
        // The event's title is rebuilt from the new name, and its rule and flag are unchanged by
        // the edit.
        assertEquals(Arrays.asList("小红的生日", String.valueOf(start.getMillis()), "FREQ=YEARLY;INTERVAL=1", "1"), Arrays.asList(event(eventId)));
        waitUntil(() -> text(row(reminds, SubBirthdayFragment.class, 1, 0), R.id.sub_name).equals("小红"));
        // Only the prefix is checked; the animal after the sign depends on the lunar data.
        assertTrue(text(row(reminds, SubBirthdayFragment.class, 1, 0), R.id.birthday_info).startsWith("1992年03月04日\t\t[双鱼座]"));

        // The row is looked up again because the list was rebuilt after the edit.
        row(reminds, SubBirthdayFragment.class, 1, 0).findViewById(R.id.delete_birthday).performClick();
        // The expected count drops from 1 to 0 after the delete.
        row(reminds, SubBirthdayFragment.class, 0, 0);
        // The linked calendar event is removed too, possibly later, so the check polls.
        waitUntil(() -> event(eventId) == null);
    }

    @Test
    public void birthdayRulesDaysToGoAgeAndFormChecks() throws Exception {
        // Midnight today, so Days.daysBetween counts whole days.
        DateTime today = new DateTime().withTimeAtStartOfDay();
        long eventId = seedEvent("a的生日", today.withHourOfDay(8).getMillis(), true, "FREQ=YEARLY;INTERVAL=1");
        // Born today, so the labels are the today and day-of-birth forms rather than an age.
        seedBirthday("a", today.toString("yyyy-MM-dd"), eventId);
        // plusDays runs before withYear, so on 31 December this gives 1 January 2000, and the age
        // uses tomorrow's year.
        seedBirthday("b", today.plusDays(1).withYear(2000).toString("yyyy-MM-dd"), -1);
        seedBirthday("c", today.plusDays(2).withYear(2000).toString("yyyy-MM-dd"), -1);
        // Yesterday's month and day moved into this year, then pushed a year if already behind
        // today, so that birthday is about a year away. On 1 January, yesterday is 31 December,
        // which moved into this year is not before today, so it stays.
        DateTime passed = today.minusDays(1).withYear(today.getYear());
        if (passed.isBefore(today)) passed = passed.plusYears(1);
        seedBirthday("d", today.minusDays(1).withYear(2000).toString("yyyy-MM-dd"), -1);
        // 29 February counts from the 28th in a common year
        DateTime leapDay = new DateTime(2000, 2, 29, 0, 0).withYear(today.getYear());
        // Joda's withYear clamps 29 February to the 28th in a common year, so the expected next
        // birthday is the 28th. If that has passed, it is recomputed for next year, with the same
        // clamping.
        if (leapDay.isBefore(today)) leapDay = new DateTime(2000, 2, 29, 0, 0).withYear(today.getYear() + 1);
        seedBirthday("e", "2000-02-29", -1);
        openList(R.id.header_birthday);
        // Row i is checked against expected[i], so the list must show the five birthdays in the
        // order they were seeded.
        String[][] expected = {{"今天", "出生日"}, {"明天", (today.plusDays(1).getYear() - 2000) + "岁生日"},
                {"后天", (today.plusDays(2).getYear() - 2000) + "岁生日"},
                {Days.daysBetween(today, passed).getDays() + "天后", (passed.getYear() - 2000) + "岁生日"},
                {Days.daysBetween(today, leapDay).getDays() + "天后", (leapDay.getYear() - 2000) + "岁生日"}};
        for (int i = 0; i < 5; i++) {
            View row = row(reminds, SubBirthdayFragment.class, 5, i);
            assertEquals(Arrays.asList(expected[i]), Arrays.asList(text(row, R.id.delay_days), text(row, R.id.next_age)));
        }
        // Edits "a", whose stored birthday is today.
        row(reminds, SubBirthdayFragment.class, 5, 0).findViewById(R.id.edit_birthday).performClick();
        Activity edit = AppHost.next(reminds);
        edit.findViewById(R.id.update_birth_linear).performClick();
        DateTime tomorrow = today.plusDays(1);
        // A date after today is refused with a toast, and the field keeps its previous value.
        pick(edit, tomorrow.getYear(), tomorrow.getMonthOfYear(), tomorrow.getDayOfMonth());
        assertEquals("生日不能大于今天", ShadowToast.getTextOfLatestToast());
        assertEquals(today.toString("yyyy-MM-dd"), text(edit, R.id.update_birthday_time));
        ((TextView) edit.findViewById(R.id.update_person_name)).setText("");
        // An empty name blocks the save, and the screen stays open.
        edit.findViewById(R.id.save_update).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        // a 29 February birthday saves in a common year too
        ((TextView) edit.findViewById(R.id.update_person_name)).setText("a");
        edit.findViewById(R.id.update_birth_linear).performClick();
        // 29 February 2000 is picked even when the current year has no such day.
        pick(edit, 2000, 2, 29);
        edit.findViewById(R.id.save_update).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // The event moves to the next occurrence at 08:00, the same clamped date as leapDay, so in
        // a common year it falls on 28 February.
        assertEquals(String.valueOf(leapDay.withHourOfDay(8).getMillis()), event(eventId)[1]);
    }

}
