package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.CalendarReminder;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.cyrilio.calendar.util.CalendarProvider;
import com.cyrilio.calendar.views.activity.MainActivity;
import com.cyrilio.calendar.views.activity.UpdateReminderActivity;
import com.cyrilio.lunar.LunarJNI;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/** J10–J13: the four lists of RemindsActivity, their edit screens and deletes. */
@RunWith(RobolectricTestRunner.class)
public class ManageListsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
        db(() -> { DatabaseProvider.INSTANCE.getDatabase().clearAllTables(); return 0; });
        CalendarProvider.instance.createLocalCalendar(app, "me");
    }

    /** Room refuses the main thread: DAO calls run on io, as the app's own do. */
    private static <T> T db(Callable<T> call) {
        return Single.fromCallable(call).subscribeOn(Schedulers.io()).blockingGet();
    }

    private static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(20);
            AppHost.idle(0);
        }
        assertTrue(done.call());
    }

    /** MainActivity as SplashActivity starts it; tab 3; the header link opens RemindsActivity on its page. */
    private FragmentActivity openList(int header) {
        Calendar now = Calendar.getInstance();
        Intent intent = new Intent(app, MainActivity.class);
        intent.putExtra("com.calendar.lunar.lunar_parcel",
                LunarJNI.getLunar(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE)));
        intent.putExtra("loadInterstitial", true);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.calendar_main_tabs)).getChildAt(0)).getChildAt(2).performClick();
        AppHost.idle(100);
        main.findViewById(header).performClick();
        return (FragmentActivity) AppHost.next(main);
    }

    /** The rows the page's fragment shows, once the list has count of them. */
    private View row(FragmentActivity reminds, Class<? extends Fragment> page, int count, int index) throws Exception {
        Fragment fragment = null;
        for (Fragment f : reminds.getSupportFragmentManager().getFragments()) if (page.isInstance(f)) fragment = f;
        RecyclerView list = fragment.getView().findViewById(R.id.sub_list);
        waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return ((com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter) list.getAdapter()).getData().size() == count;
        });
        return count == 0 ? null : list.getChildAt(index);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String eventTitle(long eventId) {
        try (Cursor c = app.getContentResolver().query(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId),
                new String[]{CalendarContract.Events.TITLE}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private CalendarReminder seedReminder(String title, long start, String rule) {
        ArrayList<Long> gaps = new ArrayList<>(Arrays.asList(15L));
        long eventId = CalendarProvider.instance.insertEvent(app, title, "带电脑", start, "会议室", gaps, true, rule);
        long id = db(() -> DatabaseProvider.INSTANCE.getReminderDao().insert(
                new CalendarReminder(0, eventId, title, "带电脑", start, true, "15", rule, "会议室")));
        return new CalendarReminder(id, eventId, title, "带电脑", start, true, "15", rule, "会议室");
    }

    @Test
    public void reminderListEditsAndDeletes() throws Exception {
        long start = new DateTime().plusDays(2).withTime(9, 5, 0, 0).getMillis();
        CalendarReminder seeded = seedReminder("开会", start, "FREQ=DAILY;INTERVAL=1");
        FragmentActivity reminds = openList(R.id.header_reminder);
        View row = row(reminds, com.cyrilio.calendar.views.fragment.SubRemindFragment.class, 1, 0);
        assertEquals("9:5", text(row, R.id.remind_time));
        assertEquals("开会", text(row, R.id.remind_title));
        assertEquals("带电脑", text(row, R.id.remind_mark));
        assertEquals("会议室", text(row, R.id.remind_location));
        System.out.println("REPEAT " + text(row, R.id.rep_time));

        row.findViewById(R.id.edit_reminder).performClick();
        Activity edit = AppHost.next(reminds);
        assertTrue(edit instanceof UpdateReminderActivity);
        ((TextView) edit.findViewById(R.id.update_remind_title)).setText("周会");
        edit.findViewById(R.id.save_update).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals("周会", eventTitle(seeded.getEventId()));
        row = row(reminds, com.cyrilio.calendar.views.fragment.SubRemindFragment.class, 1, 0);
        waitUntil(() -> text(row(reminds, com.cyrilio.calendar.views.fragment.SubRemindFragment.class, 1, 0), R.id.remind_title).equals("周会"));

        row.findViewById(R.id.delete_reminder).performClick();
        row(reminds, com.cyrilio.calendar.views.fragment.SubRemindFragment.class, 0, 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(eventTitle(seeded.getEventId()));
    }

    @Test
    public void reminderGoneWhileEditedGetsItsToast() throws Exception {
        CalendarReminder seeded = seedReminder("开会", new DateTime().plusDays(2).getMillis(), "");
        FragmentActivity reminds = openList(R.id.header_reminder);
        View row = row(reminds, com.cyrilio.calendar.views.fragment.SubRemindFragment.class, 1, 0);
        System.out.println("REPEAT " + text(row, R.id.rep_time));
        row.findViewById(R.id.edit_reminder).performClick();
        Activity edit = AppHost.next(reminds);
        db(() -> DatabaseProvider.INSTANCE.getReminderDao().deleteById(seeded.getId()));
        edit.findViewById(R.id.save_update).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("您要更新的提醒不存在，可能您已在系统日历删除", ShadowToast.getTextOfLatestToast());
    }
}
