/*
 * Tests the account dialog that the create screen shows when the calendar provider holds no
 * calendar. A blank name keeps the dialog open and adds nothing. A valid name closes the dialog
 * and inserts one local calendar, whose names, time zone and access level are checked. Cancel
 * closes both the dialog and the create screen. Provider rows are read through CreateScreen.rows
 * and CreateScreen.row.
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentValues;
import android.provider.CalendarContract;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.views.widgets.AccountDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** With no calendar in the provider, the create screen's account dialog makes a local one. */
@RunWith(RobolectricTestRunner.class)
public class CalendarAccountTest {

    @Test
    public void accountDialogCreatesLocalCalendar() throws Exception {
        FragmentActivity create = CreateScreen.openFromCalendarTab(CreateScreen.main());
        // The dialog is already showing once the create screen is open, with nothing else clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AccountDialog && dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.account_display)).setText("  ");
        // Two spaces are rejected like an empty name.
        dialog.findViewById(R.id.account_save).performClick();
        assertEquals("输入用户名有误，请检查", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Zero calendar rows show that the rejected save wrote nothing.
        assertEquals(0, CreateScreen.rows(CalendarContract.Calendars.CONTENT_URI, null, null, null).size());

        ((EditText) dialog.findViewById(R.id.account_display)).setText("Lin");
        dialog.findViewById(R.id.account_save).performClick();
        assertFalse(dialog.isShowing());
        ContentValues calendar = CreateScreen.row(CalendarContract.Calendars.CONTENT_URI, null);
        assertEquals("Lin", calendar.getAsString(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME));
        // Account and owner names are the display name with a fixed domain appended, not the raw
        // input.
        assertEquals("Lin@google.com", calendar.getAsString(CalendarContract.Calendars.ACCOUNT_NAME));
        assertEquals("Lin@google.com", calendar.getAsString(CalendarContract.Calendars.OWNER_ACCOUNT));
        assertEquals(CalendarContract.ACCOUNT_TYPE_LOCAL, calendar.getAsString(CalendarContract.Calendars.ACCOUNT_TYPE));
        // The time zone is fixed and does not come from the device.
        assertEquals("Asia/Shanghai", calendar.getAsString(CalendarContract.Calendars.CALENDAR_TIME_ZONE));
        assertEquals(CalendarContract.Calendars.CAL_ACCESS_OWNER, (long) calendar.getAsLong(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL));
        // Unlike cancel, a successful save leaves the create screen open.
        assertFalse(create.isFinishing());
    }

    @Test
    public void cancelClosesCreateScreen() throws Exception {
        FragmentActivity create = CreateScreen.openFromCalendarTab(CreateScreen.main());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.account_cancel).performClick();
        // Lets queued main-looper work run, so the finish triggered by cancel is visible to the
        // checks.
        AppHost.idle(0);
        assertFalse(dialog.isShowing());
        assertTrue(create.isFinishing());
        assertEquals(0, CreateScreen.rows(CalendarContract.Calendars.CONTENT_URI, null, null, null).size());
    }
}
