/*
 * Drives the create screen's reminder page. Title, notes, place and start time are typed or
 * picked, while alert offsets and a repeat rule come from selector dialogs with sub-pages. A save
 * writes an event, one reminder row per offset and a Room row. Other tests read the form through
 * buildCallback to check the alert gaps and RRULE that each choice produces, and cover the toasts
 * that refuse past start or end times and the discard dialog on cancel. The last test covers the
 * permission dialog shown in place of the create screen until calendar access is granted.
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.provider.CalendarContract;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.CalendarReminder;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.cyrilio.calendar.entity.RemindCallback;
import com.cyrilio.calendar.views.activity.CreateSchedulesActivity;
import com.cyrilio.calendar.views.activity.MainActivity;
import com.cyrilio.calendar.views.fragment.CreateRemindFragment;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** A reminder from tab 1's add button, its alert types and repeat rules, the past-time toasts, the permission dialog. */
@RunWith(RobolectricTestRunner.class)
public class CreateReminderTest {
    /**
     * Weekday codes in java.util.Calendar order: SUNDAY is 1, so DAY_OF_WEEK minus one indexes
     * this array. TODAY is fixed once, when the class loads.
     */
    private static final String[] BYDAY = {"SU", "MO", "TU", "WE", "TH", "FR", "SA"};
    private static final String TODAY = BYDAY[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];

    /**
     * Taps the row that opens a selector and finds its dialog fragment by tag: remind_type for the
     * alert row, remind_freq for any other row.
     */
    private static DialogFragment selector(Fragment remind, int row) {
        remind.getView().findViewById(row).performClick();
        AppHost.idle(100);
        return (DialogFragment) remind.getChildFragmentManager().findFragmentByTag(row == R.id.remind_type ? "remind_type" : "remind_freq");
    }

    /** The child page the selector shows now (its sub-picker after a tap on 按月/按周/按天/自定义). */
    private static View shownPage(DialogFragment selector) {
        // Returns the first child fragment that is not hidden, and fails if every one is hidden.
        for (Fragment child : selector.getChildFragmentManager().getFragments()) {
            if (!child.isHidden()) return child.getView();
        }
        throw new AssertionError("no page shown");
    }

    private static String label(Fragment remind, int id) {
        return ((TextView) remind.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void reminderLandsInProviderAndRoom() throws Exception {
        // Page 0 is the reminder form, the first fragment in the activity's manager.
        FragmentActivity create = CreateScreen.open(0);
        Fragment remind = CreateScreen.page(create, 0);
        ((EditText) create.findViewById(R.id.remind_title)).setText("牙医");
        ((EditText) create.findViewById(R.id.remind_remarks)).setText("带病历");
        ((EditText) create.findViewById(R.id.remind_location)).setText("人民路1号");
        // Tomorrow at 10:30 lies in the future, so it is accepted as the start.
        DateTime start = new DateTime().plusDays(1).withTime(10, 30, 0, 0);
        create.findViewById(R.id.remind_time).performClick();
        CreateScreen.pickTime(create, start, R.id.ensure_pick);

        DialogFragment types = selector(remind, R.id.remind_type);
        // The saved gaps come out as 15 and 60 with no 0. So rows 3 and 5 add those offsets, while
        // row 1 toggles off the at-start alert that is on by default. Closing keeps the choice and
        // the label turns to 多次提醒.
        for (int row : new int[]{3, 5, 1}) CreateScreen.tapItem(types.getDialog().getWindow().getDecorView(), R.id.alert_select_list, row);
        types.getDialog().findViewById(R.id.close_picker).performClick();
        assertEquals("多次提醒", label(remind, R.id.remind_type));

        DialogFragment repeat = selector(remind, R.id.remind_freq);
        // Position 3 is weekly; its sub-page wheel sets the interval to 2 weeks.
        CreateScreen.tapItem(repeat.getDialog().getWindow().getDecorView(), R.id.freq_select_list, 3);
        View weeks = shownPage(repeat);
        CreateScreen.pick(weeks, R.id.cus_select, 2);
        weeks.findViewById(R.id.cus_ensure_pick).performClick();
        AppHost.idle(100);
        assertEquals("每2周重复", label(remind, R.id.remind_freq));
        // The end-time row shows only with a repeat rule. end_by_time chooses an end date, here a
        // year ahead, confirmed with cus_ensure_pick.
        create.findViewById(R.id.remind_end_time).performClick();
        create.findViewById(R.id.end_by_time).performClick();
        DateTime end = new DateTime().plusYears(1).withTime(10, 30, 0, 0);
        CreateScreen.pickTime(create, end, R.id.cus_ensure_pick);
        assertTrue(label(remind, R.id.remind_end_time).startsWith("结束于"));

        CreateScreen.save(create);
        assertEquals("创建提醒事件成功", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());

        ContentValues event = CreateScreen.row(CalendarContract.Events.CONTENT_URI, null);
        long eventId = (long) event.getAsLong(CalendarContract.Events._ID);
        assertEquals("牙医", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals("带病历", event.getAsString(CalendarContract.Events.DESCRIPTION));
        assertEquals("人民路1号", event.getAsString(CalendarContract.Events.EVENT_LOCATION));
        assertEquals(start.getMillis(), (long) event.getAsLong(CalendarContract.Events.DTSTART));
        // The duration is written as 3600 seconds, one hour.
        assertEquals("P3600S", event.getAsString(CalendarContract.Events.DURATION));
        assertEquals(1, (long) event.getAsLong(CalendarContract.Events.HAS_ALARM));
        String rule = event.getAsString(CalendarContract.Events.RRULE);
        // The weekly rule uses today's weekday and an UNTIL in UTC. An end of 10:30 local time at
        // UTC+8 on 10 June 2025 gives UNTIL=20250610T023000Z. startsWith leaves any trailing parts
        // unchecked.
        assertTrue(rule, rule.startsWith("FREQ=WEEKLY;INTERVAL=2;WKST=SU;BYDAY=" + TODAY + ";UNTIL="
                + end.withZone(DateTimeZone.UTC).toString("yyyyMMdd'T'HHmm") + "00Z"));
        // Sorted by minutes, so the 15-minute alert comes first.
        List<ContentValues> alerts = CreateScreen.rows(CalendarContract.Reminders.CONTENT_URI, "event_id=?",
                new String[]{String.valueOf(eventId)}, CalendarContract.Reminders.MINUTES);
        assertEquals(2, alerts.size());
        assertEquals(15, (long) alerts.get(0).getAsLong(CalendarContract.Reminders.MINUTES));
        assertEquals(60, (long) alerts.get(1).getAsLong(CalendarContract.Reminders.MINUTES));
        assertEquals(CalendarContract.Reminders.METHOD_ALERT, (long) alerts.get(0).getAsLong(CalendarContract.Reminders.METHOD));

        List<CalendarReminder> rows = CreateScreen.db(() -> DatabaseProvider.INSTANCE.getReminderDao().getAll().blockingFirst());
        assertEquals(1, rows.size());
        CalendarReminder row = rows.get(0);
        assertEquals(eventId, row.getEventId());
        assertEquals("牙医", row.getTitle());
        assertEquals(start.getMillis(), row.getRemindTime());
        assertTrue(row.getHasAlarm());
        // Room keeps the offsets as one comma-joined string, and the exact rule written to the
        // provider.
        assertEquals("15,60", row.getRemindGaps());
        assertEquals(rule, row.getRRule());
    }

    @Test
    public void alertTypesAndRepeatRules() throws Exception {
        FragmentActivity create = CreateScreen.open(0);
        CreateRemindFragment remind = (CreateRemindFragment) CreateScreen.page(create, 0);
        // buildCallback reads the form's current state without saving. Untouched, it gives 无标题 as
        // the title and a single 0-minute gap.
        RemindCallback form = remind.buildCallback();
        assertEquals("无标题", form.getTitle());
        assertEquals("正点提醒", label(remind, R.id.remind_type));
        assertEquals(Arrays.asList(0L), form.getRemindGaps());

        DialogFragment types = selector(remind, R.id.remind_type);
        View list = types.getDialog().getWindow().getDecorView();
        // Row 0 means no alert: the alarm flag turns off and the gaps become the lone value -1.
        CreateScreen.tapItem(list, R.id.alert_select_list, 0);
        assertEquals("不提醒", label(remind, R.id.remind_type));
        assertFalse(remind.buildCallback().getHasAlarm());
        assertEquals(Arrays.asList(-1L), remind.buildCallback().getRemindGaps());
        // Row 1 brings back the at-start alert. Row 8 then opens the custom page, where day, hour
        // and minute wheels set an extra offset.
        CreateScreen.tapItem(list, R.id.alert_select_list, 1);
        CreateScreen.tapItem(list, R.id.alert_select_list, 8);
        View custom = shownPage(types);
        CreateScreen.pick(custom, R.id.day_selector, 1);
        CreateScreen.pick(custom, R.id.hour_selector, 2);
        CreateScreen.pick(custom, R.id.minute_selector, 30);
        assertEquals("提前1天2时30分", ((TextView) custom.findViewById(R.id.select_result)).getText().toString());
        custom.findViewById(R.id.alert_ensure_pick).performClick();
        AppHost.idle(100);
        assertTrue(remind.buildCallback().getHasAlarm());
        // One day, 2 hours and 30 minutes is 1440 + 120 + 30 = 1590 minutes, listed after the 0
        // from row 1.
        assertEquals(Arrays.asList(0L, 1590L), remind.buildCallback().getRemindGaps());

        // Each row holds the repeat list position, then the sub-page value (null when the dialog
        // is just closed), the expected label and the expected RRULE. The monthly rule pins
        // BYMONTHDAY to today's date, and choosing all seven weekdays folds into a daily rule.
        String[][] repeats = {
                {"1", null, "每年重复", "FREQ=YEARLY;INTERVAL=1"},
                {"2", "3", "每3个月重复", "FREQ=MONTHLY;INTERVAL=3;BYMONTHDAY=" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH)},
                {"4", "1", "每天重复", "FREQ=DAILY;INTERVAL=1"},
                {"5", "1,2,3,4,5", "工作日重复", "FREQ=WEEKLY;WKST=SU;BYDAY=MO,TU,WE,TH,FR"},
                {"5", "0,1,2,3,4,5,6", "每天重复", "FREQ=DAILY;INTERVAL=1"},
                {"5", "0,6", "每周日、六重复", "FREQ=WEEKLY;WKST=SU;BYDAY=SU,SA"},
                {"0", null, "不重复", ""}};
        // Each case opens the selector again, and its rule replaces the previous one.
        for (String[] repeat : repeats) {
            DialogFragment selector = selector(remind, R.id.remind_freq);
            CreateScreen.tapItem(selector.getDialog().getWindow().getDecorView(), R.id.freq_select_list, Integer.parseInt(repeat[0]));
            if (repeat[1] == null) {
                selector.getDialog().findViewById(R.id.close_picker).performClick();
            } else if (repeat[0].equals("5")) {
                View weekdays = shownPage(selector);
                List<String> wanted = Arrays.asList(repeat[1].split(","));
                // Tracks the weekday taps, assuming the page opens with only today's weekday
                // chosen.
                boolean[] on = new boolean[7];
                on[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1] = true;
                // Pass 0 turns on the wanted days that are off, and pass 1 turns off the unwanted
                // ones, so the selection never empties midway. For wanted 0,6 on a Wednesday it
                // taps 0 and 6, then 3.
                for (int pass = 0; pass < 2; pass++) {
                    for (int day = 0; day < 7; day++) {
                        if (on[day] != wanted.contains(String.valueOf(day)) && on[day] == (pass == 1)) {
                            CreateScreen.tapItem(weekdays, R.id.week_select_list, day);
                            on[day] = !on[day];
                        }
                    }
                }
                weekdays.findViewById(R.id.cus_ensure_pick).performClick();
            } else {
                // The monthly and daily choices show a wheel for the interval.
                View wheel = shownPage(selector);
                CreateScreen.pick(wheel, R.id.cus_select, Integer.parseInt(repeat[1]));
                wheel.findViewById(R.id.cus_ensure_pick).performClick();
            }
            AppHost.idle(100);
            assertEquals(repeat[2], label(remind, R.id.remind_freq));
            assertEquals(repeat[2], repeat[3], remind.buildCallback().getRRule());
            // The end-time row shows only when there is a rule; 不重复 gives an empty rule and hides
            // the row.
            assertEquals(repeat[3].isEmpty() ? View.GONE : View.VISIBLE, remind.getView().findViewById(R.id.remind_end_time).getVisibility());
        }
    }

    @Test
    public void pastStartAndEndTimes() throws Exception {
        FragmentActivity create = CreateScreen.open(0);
        CreateRemindFragment remind = (CreateRemindFragment) CreateScreen.page(create, 0);
        // A start time before now is refused with a toast, and both the label and the built start
        // time stay as they were.
        String shown = label(remind, R.id.remind_time);
        long start = remind.buildCallback().getStartTime();
        create.findViewById(R.id.remind_time).performClick();
        CreateScreen.pickTime(create, new DateTime().minusDays(1), R.id.ensure_pick);
        assertEquals("提醒时间不能小于当前时间", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, label(remind, R.id.remind_time));
        assertEquals(start, remind.buildCallback().getStartTime());

        // Position 1 is yearly, closed at once, which makes the end-time row visible.
        DialogFragment selector = selector(remind, R.id.remind_freq);
        CreateScreen.tapItem(selector.getDialog().getWindow().getDecorView(), R.id.freq_select_list, 1);
        selector.getDialog().findViewById(R.id.close_picker).performClick();
        create.findViewById(R.id.remind_end_time).performClick();
        create.findViewById(R.id.end_by_time).performClick();
        // An end time before now is refused the same way: the label stays 永不结束 and the rule gains
        // no UNTIL.
        CreateScreen.pickTime(create, new DateTime().minusDays(1), R.id.cus_ensure_pick);
        assertEquals("结束时间不能小于当前时间", ShadowToast.getTextOfLatestToast());
        assertEquals("永不结束", label(remind, R.id.remind_end_time));
        assertEquals("FREQ=YEARLY;INTERVAL=1", remind.buildCallback().getRRule());
    }

    @Test
    public void cancelAsksBeforeDroppingTypedText() throws Exception {
        // With nothing typed, cancel closes the screen without asking.
        FragmentActivity untouched = CreateScreen.open(0);
        untouched.findViewById(R.id.cancel_create).performClick();
        assertTrue(untouched.isFinishing());

        FragmentActivity create = CreateScreen.open(0);
        ((EditText) create.findViewById(R.id.remind_title)).setText("牙医");
        // Typed text makes cancel show a dialog first.
        create.findViewById(R.id.cancel_create).performClick();
        Dialog discard = ShadowDialog.getLatestDialog();
        assertTrue(discard.isShowing());
        assertFalse(create.isFinishing());
        discard.findViewById(R.id.alert_positive).performClick(); // 继续编辑
        assertFalse(discard.isShowing());
        assertFalse(create.isFinishing());
        assertEquals("牙医", ((EditText) create.findViewById(R.id.remind_title)).getText().toString());
        create.findViewById(R.id.cancel_create).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_negative).performClick(); // 确定
        assertTrue(create.isFinishing());
    }

    @Test
    public void missingPermissionBringsPermissionDialog() throws Exception {
        // Starts the main screen, then takes both calendar permissions away before the add button
        // is tapped.
        MainActivity main = CreateScreen.main();
        String[] calendar = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(calendar);
        Fragment calendarTab = (Fragment) MainActivity.access$getFragments$p(main).get(0);
        calendarTab.getView().findViewById(R.id.add_new_event).performClick();
        AppHost.idle(100);
        // No activity starts; instead a dialog fragment tagged main_permissions lists the calendar
        // permission exactly once.
        assertNull(AppHost.next(main));
        DialogFragment dialog = (DialogFragment) calendarTab.getChildFragmentManager().findFragmentByTag("main_permissions");
        ArrayList<View> item = new ArrayList<>();
        dialog.getDialog().getWindow().getDecorView().findViewsWithText(item, "读写日历权限", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, item.size());

        // Confirming requests exactly the two calendar permissions; once they are granted and the
        // result is delivered, the create screen opens.
        dialog.getDialog().findViewById(R.id.confirmBtn).performClick();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(calendar), Arrays.asList(asked.requestedPermissions));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(calendar);
        // 0 is PackageManager.PERMISSION_GRANTED, given for both entries.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        assertTrue(AppHost.next(main) instanceof CreateSchedulesActivity);
    }
}
