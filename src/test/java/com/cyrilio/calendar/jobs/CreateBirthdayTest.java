/*
 * Drives the create screen on its birthday page end to end. The name comes from a contact picked
 * in the phone-contacts screen, or is typed. The birth date and alert time come from wheel
 * pickers. A save writes an event and its reminder to the calendar provider and a birthday row to
 * Room, and the tests then read both stores back and compare them. Each test starts from
 * CreateScreen.open, which clears Room, so the single-row checks on Room can hold.
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.CalendarBirthday;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.cyrilio.calendar.views.activity.PhoneContactsActivity;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A birthday from the create screen's page 2, the name picked from the phone's contacts. */
@RunWith(RobolectricTestRunner.class)
public class CreateBirthdayTest {

    /** The contacts screen, once the given number of contacts has loaded in the background. */
    private static FragmentActivity contacts(FragmentActivity create, int count) throws Exception {
        create.findViewById(R.id.load_from_contacts).performClick();
        AppHost.idle(100);
        FragmentActivity contacts = (FragmentActivity) AppHost.next(create);
        assertTrue(contacts instanceof PhoneContactsActivity);
        RecyclerView list = contacts.findViewById(R.id.contact_list);
        // waitUntil polls up to 150 times, 20 ms apart, and does not fail by itself, so a list
        // that never reaches count shows up only in the asserts that follow.
        CreateScreen.waitUntil(() -> list.getAdapter().getItemCount() == count);
        AppHost.idle(100);
        return contacts;
    }

    /**
     * Picks the birth date at the start of that day and confirms with ensure_pick; pickTime sets
     * only the wheels that are visible.
     */
    private static void birthDate(FragmentActivity create, LocalDate date) {
        create.findViewById(R.id.remind_linear).performClick();
        CreateScreen.pickTime(create, date.toDateTimeAtStartOfDay(), R.id.ensure_pick);
    }

    /**
     * Reads every birthday from Room on an io thread and requires exactly one, since each test
     * saves once after each open and open empties the tables.
     */
    private static CalendarBirthday row() {
        List<CalendarBirthday> rows = CreateScreen.db(() -> DatabaseProvider.INSTANCE.getBirthdayDao().getAll().blockingFirst());
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    public void birthdayWithContactNameLandsInProviderAndRoom() throws Exception {
        FragmentActivity create = CreateScreen.open(2);
        ContentValues person = new ContentValues();
        person.put(ContactsContract.Contacts.DISPLAY_NAME, "王小明");
        // One contact is put in the provider before the contacts screen opens, so its list must
        // load exactly one row.
        Uri contact = RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, person);
        FragmentActivity contacts = contacts(create, 1);
        // Selects the only contact; saving the selection closes the contacts screen and copies its
        // display name into the name field.
        CreateScreen.tapItem(contacts.getWindow().getDecorView(), R.id.contact_list, 0);
        contacts.findViewById(R.id.save_selected).performClick();
        assertTrue(contacts.isFinishing());
        assertEquals("王小明", ((EditText) create.findViewById(R.id.person_name)).getText().toString());

        // A 20 May birth date is written back as yyyy-MM-dd and gives the constellation label 金牛座
        // on screen.
        birthDate(create, new LocalDate(1990, 5, 20));
        assertEquals("1990-05-20", ((TextView) create.findViewById(R.id.birthday_time)).getText().toString());
        assertEquals("金牛座", ((TextView) create.findViewById(R.id.constellation)).getText().toString());
        create.findViewById(R.id.birth_linear).performClick();
        // Button 0 makes pickTime find the view whose text is 确定 instead of looking up an id; the
        // alert time becomes 09:30.
        CreateScreen.pickTime(create, new DateTime().withTime(9, 30, 0, 0), 0);
        assertEquals("09:30", ((TextView) create.findViewById(R.id.birth_remind_time)).getText().toString());

        CreateScreen.save(create);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        LocalDate today = new LocalDate();
        LocalDate thisYear = new LocalDate(today.getYear(), 5, 20);
        // The event starts on the next 20 May strictly after today, at 09:30. On 1 March 2024 that
        // is 20 May 2024; on 20 May 2024 itself isBefore is false, so it becomes 20 May 2025.
        DateTime start = (today.isBefore(thisYear) ? thisYear : thisYear.plusYears(1)).toDateTime(new org.joda.time.LocalTime(9, 30));
        ContentValues event = CreateScreen.row(CalendarContract.Events.CONTENT_URI, null);
        assertEquals("王小明的生日", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(start.getMillis(), (long) event.getAsLong(CalendarContract.Events.DTSTART));
        // The switches start on, so the event repeats yearly and carries an alarm.
        assertEquals("FREQ=YEARLY;INTERVAL=1", event.getAsString(CalendarContract.Events.RRULE));
        assertEquals(1, (long) event.getAsLong(CalendarContract.Events.HAS_ALARM));
        ContentValues alert = CreateScreen.row(CalendarContract.Reminders.CONTENT_URI, "event_id=?", event.getAsString(CalendarContract.Events._ID));
        // Zero minutes: the alert fires at the event's start time.
        assertEquals(0, (long) alert.getAsLong(CalendarContract.Reminders.MINUTES));

        CalendarBirthday row = row();
        // Room keeps the provider's event id, which links the two stores.
        assertEquals((long) event.getAsLong(CalendarContract.Events._ID), row.getEventId());
        assertEquals("王小明", row.getName());
        assertEquals("1990-05-20", row.getBirthday());
        assertEquals("09:30", row.getRemindTime());
        assertEquals("金牛座", row.getConstellation());
        // The birth animal stored in Room for a 1990 birth date.
        assertEquals("马", row.getBirthAnimal());
        assertTrue(row.getNeedAlarm() && row.getNeedRecurrence());
    }

    @Test
    public void checksSwitchesAndTheYearTheEventStarts() throws Exception {
        FragmentActivity create = CreateScreen.open(2);
        // Saving with an empty name only shows a toast and keeps the screen open.
        create.findViewById(R.id.finish_create).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        // No contacts were inserted, so the list settles at zero rows and saving with nothing
        // selected is refused with a toast.
        FragmentActivity contacts = contacts(create, 0);
        contacts.findViewById(R.id.save_selected).performClick();
        assertEquals("未选中任何联系人", ShadowToast.getTextOfLatestToast());
        assertFalse(contacts.isFinishing());

        LocalDate today = new LocalDate();
        // A birth date after today is rejected: the toast shows and the label keeps its earlier
        // text.
        String shown = ((TextView) create.findViewById(R.id.birthday_time)).getText().toString();
        birthDate(create, today.plusDays(1));
        assertEquals("生日不能大于今天", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, ((TextView) create.findViewById(R.id.birthday_time)).getText().toString());
        // Opening the picker and cancelling removes it from the view tree, so its cancel button
        // can no longer be found.
        create.findViewById(R.id.remind_linear).performClick();
        create.findViewById(R.id.cancel_pick).performClick();
        assertNull(create.findViewById(R.id.cancel_pick));

        // born on this day: the birthday this year is today, so the event starts a year on
        ((EditText) create.findViewById(R.id.person_name)).setText("阿明");
        // Same month and day as today, in 1990; this year's birthday is today, which does not
        // count as still ahead.
        birthDate(create, today.withYear(1990));
        // These clicks turn off the alarm switch and the yearly-repeat switch, which both start
        // on.
        create.findViewById(R.id.need_remind_birth).performClick();
        create.findViewById(R.id.need_remind_recurrence).performClick();
        CreateScreen.save(create);
        ContentValues event = CreateScreen.row(CalendarContract.Events.CONTENT_URI, null);
        // No alert time was picked, so the event starts at the default 08:00.
        assertEquals(today.plusYears(1).toDateTime(new org.joda.time.LocalTime(8, 0)).getMillis(), (long) event.getAsLong(CalendarContract.Events.DTSTART));
        assertNull(event.getAsString(CalendarContract.Events.RRULE));
        assertEquals(0, (long) event.getAsLong(CalendarContract.Events.HAS_ALARM));
        // With the alarm off, no reminder row is written at all.
        assertEquals(0, CreateScreen.rows(CalendarContract.Reminders.CONTENT_URI, null, null, null).size());
        // row is called twice, and each call checks again that only one birthday is stored.
        assertFalse(row().getNeedAlarm() || row().getNeedRecurrence());

        // born tomorrow's date: the birthday is still ahead, the event starts tomorrow
        create = CreateScreen.open(2);
        ((EditText) create.findViewById(R.id.person_name)).setText("阿红");
        // One day after today, in 1990, so this year's birthday is still to come.
        birthDate(create, today.plusDays(1).withYear(1990));
        CreateScreen.save(create);
        // row still demands a single event, so the event saved before this open must no longer be
        // in the provider.
        event = CreateScreen.row(CalendarContract.Events.CONTENT_URI, null);
        assertEquals(today.plusDays(1).toDateTime(new org.joda.time.LocalTime(8, 0)).getMillis(), (long) event.getAsLong(CalendarContract.Events.DTSTART));

        // born on 29 February: in a common year the event starts on the 28th
        create = CreateScreen.open(2);
        ((EditText) create.findViewById(R.id.person_name)).setText("阿闰");
        birthDate(create, new LocalDate(2000, 2, 29));
        CreateScreen.save(create);
        // Joda's withYear moves 29 February to 28 February in a common year, so for 2025 this
        // gives 28 February 2025.
        LocalDate leapDay = new LocalDate(2000, 2, 29).withYear(today.getYear());
        // A date not strictly after today moves a year on, as in the rule above. On 1 June 2025 it
        // becomes 28 February 2026; on 10 January 2028 it stays 29 February 2028.
        if (!leapDay.isAfter(today)) leapDay = new LocalDate(2000, 2, 29).withYear(today.getYear() + 1);
        event = CreateScreen.row(CalendarContract.Events.CONTENT_URI, null);
        assertEquals(leapDay.toDateTime(new org.joda.time.LocalTime(8, 0)).getMillis(), (long) event.getAsLong(CalendarContract.Events.DTSTART));
    }
}
