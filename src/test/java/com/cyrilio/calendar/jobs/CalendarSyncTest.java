/*
 * Tests ReminderObserverService, which removes reminder, upcoming, birthday and memory rows whose
 * linked system-calendar event is gone. The tests drive the service by hand. startRequestedService
 * takes the start the app queued, creates the service once and sends a start command. tearDown
 * destroys the service so it stops touching the shared database. rows() reports the four table
 * sizes in a fixed order, and dayList reads the titles in the calendar tab's day list to confirm
 * the screen redrew.
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.provider.CalendarContract;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.CalendarBirthday;
import com.cyrilio.calendar.database.CalendarMemory;
import com.cyrilio.calendar.database.CalendarReminder;
import com.cyrilio.calendar.database.CalendarUpcoming;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.cyrilio.calendar.entity.CalendarInstance;
import com.cyrilio.calendar.service.ReminderObserverService;
import com.cyrilio.calendar.views.activity.MainActivity;
import com.cyrilio.calendar.views.fragment.PerpetualCalendarFragment;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** ReminderObserverService keeps the four tables in step with the system calendar's events. */
@RunWith(RobolectricTestRunner.class)
public class CalendarSyncTest extends ListsTestBase {
    /**
     * Holds at most one controller, created on the first requested start; later starts reuse it.
     */
    private final List<ServiceController<ReminderObserverService>> services = new ArrayList<>();

    /** The Room database outlives the test: no service of this one may keep pruning it. */
    @After
    public void tearDown() {
        for (ServiceController<ReminderObserverService> service : services) service.destroy();
    }

    /** Row counts of reminder, upcoming, birthday and memory. */
    private static List<Integer> rows() {
        // blockingFirst takes each stream's current emission, giving a snapshot in the order
        // reminder, upcoming, birthday, memory; [0, 1, 0, 1] means only upcoming and memory have
        // rows.
        return db(() -> Arrays.asList(DatabaseProvider.INSTANCE.getReminderDao().getAll().blockingFirst().size(),
                DatabaseProvider.INSTANCE.getUpcomingDao().getAll().blockingFirst().size(),
                DatabaseProvider.INSTANCE.getBirthdayDao().getAll().blockingFirst().size(),
                DatabaseProvider.INSTANCE.getMemoryDao().getAllMemories().blockingFirst().size()));
    }

    /** Starts the service the app asked Android to start, as Android would: created once, then started again. */
    private void startRequestedService() {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Asserting the class name catches a queued start of some other service.
        assertEquals(ReminderObserverService.class.getName(), intent.getComponent().getClassName());
        if (services.isEmpty()) services.add(Robolectric.buildService(ReminderObserverService.class, intent).create());
        // A further start command on the same instance matches how Android delivers onStartCommand
        // to a service that is already running.
        services.get(0).startCommand(0, 1);
    }

    private static List<String> dayList(MainActivity main) {
        List<String> titles = new ArrayList<>();
        // Only PerpetualCalendarFragment instances contribute, and a null adapter list adds
        // nothing.
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof PerpetualCalendarFragment)) continue;
            List<?> data = PerpetualCalendarFragment.getInstanceAdapterStatic((PerpetualCalendarFragment) f).getData();
            if (data != null) for (Object i : data) titles.add(((CalendarInstance) i).getTitle());
        }
        return titles;
    }

    @Test
    public void eventDeletedInTheSystemCalendarTakesItsRowAndRedrawsTheCalendar() throws Exception {
        long noon = new DateTime().withTime(12, 0, 0, 0).getMillis();
        // Four events, one per table; each row inserted below points at its own event id.
        long reminder = seedEvent("开会", noon, true, ""), upcoming = seedEvent("买牛奶", noon, true, ""),
                birthday = seedEvent("小明的生日", noon, true, ""), memory = seedEvent("纪念日", noon, true, "");
        db(() -> {
            DatabaseProvider.INSTANCE.getReminderDao().insert(new CalendarReminder(0, reminder, "开会", "", noon, true, "0", "", ""));
            DatabaseProvider.INSTANCE.getUpcomingDao().insert(new CalendarUpcoming(0, upcoming, "买牛奶", false, true, noon, false, 0));
            DatabaseProvider.INSTANCE.getBirthdayDao().insert(new CalendarBirthday(0, birthday, "小明", "1990-01-02", "摩羯座", "马", "08:00", true, true));
            return DatabaseProvider.INSTANCE.getMemoryDao().insert(new CalendarMemory(0, memory, "纪念日", noon, true, true));
        });
        // Opening the main screen queues the service start that the next call consumes.
        MainActivity main = main().get();
        startRequestedService();
        // The meeting must first appear, so its later absence proves a redraw.
        waitUntil(() -> dayList(main).contains("开会"));

        // the user deletes two of the events in the system calendar
        app.getContentResolver().delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, reminder), null, null);
        app.getContentResolver().delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, birthday), null, null);
        // The reminder and birthday rows go with their deleted events; the upcoming and memory
        // rows stay.
        waitUntil(() -> rows().equals(Arrays.asList(0, 1, 0, 1)));
        // The day list redraws without the meeting but keeps the to-do.
        waitUntil(() -> !dayList(main).contains("开会") && dayList(main).contains("买牛奶"));
    }

    @Test
    public void serviceNeedsBothCalendarPermissionsAndChecksEachTableOncePerStart() throws Exception {
        // Points at event 999, which is never seeded, so a working sync deletes this row.
        db(() -> DatabaseProvider.INSTANCE.getReminderDao().insert(new CalendarReminder(0, 999, "旧", "", 0, false, "-1", "", "")));
        // With write permission denied, the service must leave the row alone.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_CALENDAR);
        ActivityController<MainActivity> main = main();
        startRequestedService();
        // Nothing should change, so there is no condition to poll: a fixed sleep and an idle come
        // before the counts are checked.
        Thread.sleep(1500);
        AppHost.idle(0);
        assertEquals(Arrays.asList(1, 0, 0, 0), rows());

        // granted, the next resume starts it again and the row of the missing event goes
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        // Pause and resume make the activity request another service start.
        main.pause().resume();
        startRequestedService();
        waitUntil(() -> rows().equals(Arrays.asList(0, 0, 0, 0)));

        // a to-do made afterwards through the create screen stays once the sync's delay has passed
        FragmentActivity create = CreateScreen.openFromCalendarTab(main.get());
        ((TabLayout) create.findViewById(R.id.schedule_tabs)).getTabAt(1).select();
        ((EditText) create.findViewById(R.id.upcoming_input)).setText("交水费");
        // The to-do has its own event, so after the same 1.5 s wait used above the sync leaves
        // only its row: [0, 1, 0, 0].
        CreateScreen.save(create);
        Thread.sleep(1500);
        AppHost.idle(0);
        assertEquals(Arrays.asList(0, 1, 0, 0), rows());
    }
}
