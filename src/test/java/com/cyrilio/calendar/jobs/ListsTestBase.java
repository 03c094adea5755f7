/*
 * Shared fixture for the list tests. Each test starts from emptied Room tables and a local
 * calendar account named "me", then seeds rows in both the system calendar provider and Room.
 * openList reaches RemindsActivity through MainActivity's third tab, and row reads list rows once
 * the adapter holds the expected count. db runs Room work off the main thread, waitUntil polls
 * while running the looper, and event and count read the provider back for assertions.
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.cyrilio.calendar.util.CalendarProvider;
import com.cyrilio.calendar.views.activity.FinishedUpcomingListActivity;
import com.cyrilio.calendar.views.activity.MainActivity;
import com.cyrilio.lunar.LunarJNI;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/** What the tests of the four lists and the calendar sync share; seeds as the create screens do. */
abstract class ListsTestBase {
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by openList and read by the subclasses' tests; null until openList runs.
     */
    FragmentActivity reminds;

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
        // The lambda returns 0 only because Callable needs a value.
        db(() -> { DatabaseProvider.INSTANCE.getDatabase().clearAllTables(); return 0; });
        CalendarProvider.instance.createLocalCalendar(app, "me");
    }

    /** Room refuses the main thread: DAO calls run on io, as the app's own do. */
    static <T> T db(Callable<T> call) {
        // blockingGet waits for the io thread and rethrows in the test any failure of the call.
        return Single.fromCallable(call).subscribeOn(Schedulers.io()).blockingGet();
    }

    static void waitUntil(Callable<Boolean> done) throws Exception {
        // Up to 150 rounds of 20 ms, about three seconds, running the main looper each round; the
        // final assert fails the test if the condition never held.
        for (int i = 0; i < 150 && !done.call(); i++) {
            Thread.sleep(20);
            AppHost.idle(0);
        }
        assertTrue(done.call());
    }

    /** MainActivity, built with the intent SplashActivity gives it. */
    ActivityController<MainActivity> main() {
        Calendar now = Calendar.getInstance();
        Intent intent = new Intent(app, MainActivity.class);
        // Today's lunar data, with a one-based month, passed in the extra the activity reads.
        intent.putExtra("com.calendar.lunar.lunar_parcel",
                LunarJNI.getLunar(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE)));
        intent.putExtra("loadInterstitial", true);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
    }

    /** Tab 3; its header link opens RemindsActivity on its page. */
    void openList(int header) {
        MainActivity main = main().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.calendar_main_tabs)).getChildAt(0)).getChildAt(2).performClick();
        AppHost.idle(100);
        main.findViewById(header).performClick();
        // The header click starts RemindsActivity, which AppHost.next builds from the started
        // intent.
        reminds = (FragmentActivity) AppHost.next(main);
    }

    /** The view of the activity's page of that class (or the activity's own). */
    static View page(FragmentActivity activity, Class<?> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (page.isInstance(f)) return f.getView();
        // Falls back to the activity's own decor view, so an activity class such as
        // FinishedUpcomingListActivity can be passed as the page.
        return activity.getWindow().getDecorView();
    }

    /** Row index of the page's list, once the list holds count items. */
    static View row(FragmentActivity activity, Class<?> page, int count, int index) throws Exception {
        RecyclerView list = page(activity, page).findViewById(page == FinishedUpcomingListActivity.class ? R.id.upcoming_list : R.id.sub_list);
        waitUntil(() -> {
            // Measures and lays out the list on each poll at a fixed 1080 by 4000 so the
            // RecyclerView binds child views; without a layout, getChildAt would have nothing to
            // return.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            ArrayList<?> data = ((BaseRecyclerAdapter) list.getAdapter()).getData();
            return data != null && data.size() == count;
        });
        // Null when index is past the laid-out rows, as when a count of 0 is awaited only to see
        // the list empty.
        return list.getChildAt(index);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Turns the shown picker's wheels to the values (year, month, day, hour, minute) and confirms. */
    static void pick(Activity activity, int... values) {
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min};
        for (int i = 0; i < values.length; i++) {
            WheelView wheel = activity.findViewById(ids[i]);
            for (int k = 0; k < wheel.getItemsCount(); k++) {
                // Compares only the digits of each wheel label, so a label with a unit suffix
                // still matches its number; a shorter values array turns only the first wheels.
                if (String.valueOf(wheel.getAdapter().getItem(k)).replaceAll("\\D", "").equals(String.valueOf(values[i]))) wheel.setCurrentItem(k);
            }
        }
        activity.findViewById(R.id.ensure_pick).performClick();
    }

    /** The provider event's title, dtstart, rrule and hasAlarm; null when it is gone. */
    String[] event(long eventId) {
        try (Cursor c = app.getContentResolver().query(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId),
                new String[]{"title", "dtstart", "rrule", "hasAlarm"}, null, null, null)) {
            // All four columns are read as strings, so a set alarm flag reads "1".
            return c.moveToFirst() ? new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3)} : null;
        }
    }

    int count(Uri uri) {
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            // The full row count of that URI, with no selection.
            return c.getCount();
        }
    }

    long seedEvent(String title, long start, boolean alarm, String rule) {
        // Empty description and location and one alert at 0 minutes; callers pass an empty rule
        // for events that do not repeat.
        return CalendarProvider.instance.insertEvent(app, title, "", start, "", new ArrayList<>(Arrays.asList(0L)), alarm, rule);
    }
}
