/*
 * Checks the start-up holiday refresh from end to end. Launching SplashActivity fetches the
 * holiday list from the URL ServerStandIn.start() gives, writes it to a file cache and stores the
 * day of year of the refresh. waitFor polls that file against the served body while running the
 * main looper. badge draws the shown month page to a bitmap and reads pixel colours inside one
 * day's cell. One test follows the cached data into MainActivity's month grid, and the other shows
 * that a second launch on the same day skips the refresh, while a launch after the stored day
 * changes runs it again.
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.stubs.ServerStandIn;
import com.cyrilio.calendar.views.activity.MainActivity;
import com.cyrilio.calendar.views.activity.SplashActivity;
import com.cyrilio.calendar.views.widgets.calendar.DateUtil;
import com.cyrilio.calendar.views.widgets.calendar.month.MonthCalendarView;
import com.cyrilio.calendar.views.widgets.calendar.month.MonthView;
import com.dallaza.base.android.kotlin.util.PreferencesUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

/** The daily holiday refresh and the marks of the month grid. */
@RunWith(RobolectricTestRunner.class)
public class HolidayRefreshTest {
    /**
     * badge compares pixels to these exact ARGB values, so a cell counts as marked only where some
     * pixel equals one of them exactly.
     */
    private static final int REST = 0xFF43A047, WORK = 0xFFFB8C00; // the colours of ic_rest_day and ic_work_day
    private File cache;

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
        // The refresh writes this file; cached() reads it back and gives the empty string while it
        // does not exist.
        cache = new File(RuntimeEnvironment.getApplication().getFilesDir(), "holiday_cache/annual_holidays.json");
    }

    private String cached() throws Exception {
        return cache.exists() ? new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8) : "";
    }

    /** Waits up to two seconds for the cache to hold the given text. */
    private boolean waitFor(String text) throws Exception {
        // At most 100 rounds of a 20 ms sleep, about two seconds; each round also runs the main
        // looper's due tasks so work posted back from the fetch can finish.
        for (int i = 0; i < 100 && !cached().equals(text); i++) {
            Thread.sleep(20);
            AppHost.idle(0);
        }
        return cached().equals(text);
    }

    private static String served() throws Exception {
        // Fetches the same body the app fetches, so the cache can be compared with it as text.
        try (InputStream in = new URL(ServerStandIn.start() + "api/holidays").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static int updateDay() {
        // Gives 0 while no refresh has stored a day.
        return PreferencesUtils.getInt(RuntimeEnvironment.getApplication(), "com.calendar.holiday_update_day", 0);
    }

    @Test
    public void theStartCachesTheServersHolidaysAndTheMonthGridMarksThem() throws Exception {
        SplashActivity splash = FirstStartTest.launchSplash();
        assertTrue(waitFor(served()));
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), updateDay());
        // The permission dialog must be confirmed before the splash hands over to MainActivity,
        // which AppHost.next then returns.
        AppHost.dialog(splash, "permission").getDialog().findViewById(R.id.confirmBtn).performClick();
        AppHost.idle(3000);
        MainActivity main = (MainActivity) AppHost.next(splash);
        MonthCalendarView grid = main.findViewById(R.id.month_pagers);
        JsonObject off = null, onDuty = null;
        // Keeps the first day of each kind from the cached JSON array; the array must hold at
        // least one on-duty and one off day, or the date lookups below throw on null.
        for (JsonElement day : JsonParser.parseString(cached()).getAsJsonArray()) {
            boolean duty = day.getAsJsonObject().get("on_duty").getAsBoolean();
            if (duty && onDuty == null) onDuty = day.getAsJsonObject();
            if (!duty && off == null) off = day.getAsJsonObject();
        }
        assertEquals(REST, badge(grid, LocalDate.parse(off.get("date").getAsString())));
        assertEquals(WORK, badge(grid, LocalDate.parse(onDuty.get("date").getAsString())));
    }

    /** Shows the date's month in the grid and returns the badge colour drawn in its cell, or 0. */
    private static int badge(MonthCalendarView grid, LocalDate date) {
        // selectDate takes a zero-based month, hence the minus one; the short idle lets the pager
        // settle on that month before its current page is drawn.
        grid.selectDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth(), false);
        AppHost.idle(100);
        MonthView month = grid.getCurrentPage();
        Bitmap bitmap = Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888);
        month.draw(new Canvas(bitmap));
        int[] start = DateUtil.INSTANCE.getPreviousMonthDate(date.getYear(), date.getMonthValue() - 1);
        // The grid's first cell holds the date getPreviousMonthDate returns, read as year,
        // zero-based month and day, and the cell index is the day count from there. For example, a
        // grid starting on 28 January gives 13 for 10 February, which is row 1, column 6.
        int cell = (int) ChronoUnit.DAYS.between(LocalDate.of(start[0], start[1] + 1, start[2]), date);
        // Cells are an even split of the page into seven columns and getRowCount rows; integer
        // division drops any remainder pixels.
        int w = month.getWidth() / 7, h = month.getHeight() / month.getRowCount();
        for (int y = cell / 7 * h; y < (cell / 7 + 1) * h; y++) {
            for (int x = cell % 7 * w; x < (cell % 7 + 1) * w; x++) {
                int pixel = bitmap.getPixel(x, y);
                if (pixel == REST || pixel == WORK) return pixel;
            }
        }
        return 0;
    }

    @Test
    public void theRefreshRunsOncePerDay() throws Exception {
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "dialog_has_agreed", true);
        FirstStartTest.launchSplash();
        assertTrue(waitFor(served()));
        // Overwrites the cache with an empty array; a second launch on the same day must leave it
        // so, and waitFor reports false after its full two seconds.
        Files.write(cache.toPath(), "[]".getBytes(StandardCharsets.UTF_8));
        FirstStartTest.launchSplash();
        assertFalse(waitFor(served()));
        // Moves the stored day one forward, wrapping 366 to 1 (45 becomes 46), so it no longer
        // matches today and the next launch refetches and stores today again.
        PreferencesUtils.putInt(RuntimeEnvironment.getApplication(), "com.calendar.holiday_update_day", updateDay() % 366 + 1);
        FirstStartTest.launchSplash();
        assertTrue(waitFor(served()));
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), updateDay());
    }
}
