package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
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
import com.cyrilio.calendar.database.CalendarBirthday;
import com.cyrilio.calendar.database.CalendarMemory;
import com.cyrilio.calendar.database.CalendarReminder;
import com.cyrilio.calendar.database.CalendarUpcoming;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.cyrilio.calendar.util.CalendarProvider;
import com.cyrilio.calendar.views.activity.FinishedUpcomingListActivity;
import com.cyrilio.calendar.views.activity.MainActivity;
import com.cyrilio.calendar.views.fragment.SubBirthdayFragment;
import com.cyrilio.calendar.views.fragment.SubMemorialDayFragment;
import com.cyrilio.calendar.views.fragment.SubRemindFragment;
import com.cyrilio.calendar.views.fragment.SubUpcomingFragment;
import com.cyrilio.lunar.LunarJNI;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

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

/** J10–J13: the four lists of RemindsActivity (tab 3 header links), their edit screens and deletes. */
@RunWith(RobolectricTestRunner.class)
public class ManageListsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private FragmentActivity reminds;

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
        for (int i = 0; i < 150 && !done.call(); i++) {
            Thread.sleep(20);
            AppHost.idle(0);
        }
        assertTrue(done.call());
    }

    /** MainActivity as SplashActivity starts it; tab 3; the header link opens RemindsActivity on its page. */
    private void openList(int header) {
        Calendar now = Calendar.getInstance();
        Intent intent = new Intent(app, MainActivity.class);
        intent.putExtra("com.calendar.lunar.lunar_parcel",
                LunarJNI.getLunar(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE)));
        intent.putExtra("loadInterstitial", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.calendar_main_tabs)).getChildAt(0)).getChildAt(2).performClick();
        AppHost.idle(100);
        main.findViewById(header).performClick();
        reminds = (FragmentActivity) AppHost.next(main);
    }

    /** Row index of the list (in a page of RemindsActivity, or the activity itself) once it holds count items. */
    private static View row(FragmentActivity activity, Class<?> page, int count, int index) throws Exception {
        RecyclerView list = page(activity, page).findViewById(page == FinishedUpcomingListActivity.class ? R.id.upcoming_list : R.id.sub_list);
        waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            ArrayList<?> data = ((BaseRecyclerAdapter) list.getAdapter()).getData();
            return data != null && data.size() == count;
        });
        return list.getChildAt(index);
    }

    /** The view of the activity's page of that class (or the activity's own). */
    private static View page(FragmentActivity activity, Class<?> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (page.isInstance(f)) return f.getView();
        return activity.getWindow().getDecorView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Opens the row's edit screen, types the text and saves; returns the screen once it closed. */
    private Activity edit(View row, int button, int field, String value) throws Exception {
        row.findViewById(button).performClick();
        Activity edit = AppHost.next(reminds);
        ((TextView) edit.findViewById(field)).setText(value);
        edit.findViewById(R.id.save_update).performClick();
        waitUntil(edit::isFinishing);
        return edit;
    }

    /** Turns the shown picker's wheels to the values (year, month, day, hour, minute as its ids) and confirms. */
    private static void pick(Activity activity, int... values) {
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min};
        for (int i = 0; i < values.length; i++) {
            WheelView wheel = activity.findViewById(ids[i]);
            for (int k = 0; k < wheel.getItemsCount(); k++) {
                if (String.valueOf(wheel.getAdapter().getItem(k)).replaceAll("\\D", "").equals(String.valueOf(values[i]))) wheel.setCurrentItem(k);
            }
        }
        activity.findViewById(R.id.ensure_pick).performClick();
    }

    private String[] event(long eventId) {
        try (Cursor c = app.getContentResolver().query(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId),
                new String[]{"title", "dtstart", "rrule", "hasAlarm"}, null, null, null)) {
            return c.moveToFirst() ? new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3)} : null;
        }
    }

    private int count(android.net.Uri uri) {
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }

    private long seedEvent(String title, long start, boolean alarm, String rule) {
        return CalendarProvider.instance.insertEvent(app, title, "", start, "", new ArrayList<>(Arrays.asList(0L)), alarm, rule);
    }

    @Test
    public void reminderListShowsEditsAndDeletes() throws Exception {
        DateTime start = new DateTime().plusDays(2).withTime(9, 5, 0, 0);
        long eventId = CalendarProvider.instance.insertEvent(app, "开会", "带电脑", start.getMillis(), "会议室",
                new ArrayList<>(Arrays.asList(15L)), true, "FREQ=DAILY;INTERVAL=1");
        db(() -> DatabaseProvider.INSTANCE.getReminderDao().insert(new CalendarReminder(0, eventId, "开会", "带电脑",
                start.getMillis(), true, "15", "FREQ=DAILY;INTERVAL=1", "会议室")));
        openList(R.id.header_reminder);
        View row = row(reminds, SubRemindFragment.class, 1, 0);
        assertEquals(Arrays.asList("9:5", "开会", "带电脑", "会议室",
                        "自" + start.getYear() + "年" + start.getMonthOfYear() + "月" + start.getDayOfMonth() + "日，每天提醒"),
                Arrays.asList(text(row, R.id.remind_time), text(row, R.id.remind_title), text(row, R.id.remind_mark),
                        text(row, R.id.remind_location), text(row, R.id.rep_time)));

        // edit: the new title and a new time land in the row and the provider event, which keeps its alert
        row.findViewById(R.id.edit_reminder).performClick();
        Activity edit = AppHost.next(reminds);
        ((TextView) edit.findViewById(R.id.update_remind_title)).setText("周会");
        edit.findViewById(R.id.update_remind_time).performClick();
        DateTime moved = start.plusDays(1).withTime(10, 30, 0, 0);
        pick(edit, moved.getYear(), moved.getMonthOfYear(), moved.getDayOfMonth(), 10, 30);
        edit.findViewById(R.id.save_update).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("周会", String.valueOf(moved.getMillis()), "FREQ=DAILY;INTERVAL=1", "1"), Arrays.asList(event(eventId)));
        assertEquals(1, count(CalendarContract.Reminders.CONTENT_URI));
        waitUntil(() -> text(row(reminds, SubRemindFragment.class, 1, 0), R.id.remind_title).equals("周会"));
        assertEquals("10:30", text(row(reminds, SubRemindFragment.class, 1, 0), R.id.remind_time));

        // delete: the row, then the provider event
        row(reminds, SubRemindFragment.class, 1, 0).findViewById(R.id.delete_reminder).performClick();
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
        assertEquals("不提醒", text(row(reminds, SubRemindFragment.class, 2, 1), R.id.rep_time));

        row(reminds, SubRemindFragment.class, 2, 0).findViewById(R.id.edit_reminder).performClick();
        Activity edit = AppHost.next(reminds);
        edit.findViewById(R.id.update_remind_time).performClick();
        DateTime past = new DateTime().minusDays(1);
        pick(edit, past.getYear(), past.getMonthOfYear(), past.getDayOfMonth());
        assertEquals("提醒时间不能小于当前时间", ShadowToast.getTextOfLatestToast());
        // the row went away (its event deleted in the system calendar) while the screen was open
        db(() -> DatabaseProvider.INSTANCE.getReminderDao().deleteById(id));
        edit.findViewById(R.id.save_update).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("您要更新的提醒不存在，可能您已在系统日历删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void todosMarkImportantDoneEditDeleteAndHistory() throws Exception {
        DateTime at = new DateTime().plusDays(1).withTime(10, 0, 0, 0);
        long milkEvent = seedEvent("买牛奶", at.getMillis(), true, "");
        long milk = db(() -> DatabaseProvider.INSTANCE.getUpcomingDao().insert(
                new CalendarUpcoming(0, milkEvent, "买牛奶", false, true, at.getMillis(), false, 0)));
        long rentEvent = seedEvent("交房租", -1, false, "");
        db(() -> DatabaseProvider.INSTANCE.getUpcomingDao().insert(new CalendarUpcoming(0, rentEvent, "交房租", false, false, -1, false, 0)));
        openList(R.id.header_upcoming);
        View row = row(reminds, SubUpcomingFragment.class, 2, 0);
        assertEquals("买牛奶", text(row, R.id.upcoming_content));
        assertEquals(at.toString("yyyy年MM月dd日 HH:mm"), text(row, R.id.upcoming_time));

        // mark important: the to-do moves to the top
        row(reminds, SubUpcomingFragment.class, 2, 1).findViewById(R.id.upcoming_important).performClick();
        waitUntil(() -> text(row(reminds, SubUpcomingFragment.class, 2, 0), R.id.upcoming_content).equals("交房租"));

        // mark done: it leaves the list with its time, and its event loses the alert
        long before = System.currentTimeMillis();
        row(reminds, SubUpcomingFragment.class, 2, 1).findViewById(R.id.upcoming_finished).performClick();
        row(reminds, SubUpcomingFragment.class, 1, 0);
        CalendarUpcoming done = db(() -> DatabaseProvider.INSTANCE.getUpcomingDao().getFinished().blockingFirst().get(0));
        assertEquals(milk, done.getId());
        assertTrue(done.getFinishedTime() >= before && done.getFinishedTime() <= System.currentTimeMillis());
        waitUntil(() -> "0".equals(event(milkEvent)[3]));
        assertEquals(0, count(CalendarContract.Reminders.CONTENT_URI));

        // the finished history: struck through, with its time
        page(reminds, SubUpcomingFragment.class).findViewById(R.id.remind_histories).performClick();
        FragmentActivity history = (FragmentActivity) AppHost.next(reminds);
        View finished = row(history, FinishedUpcomingListActivity.class, 1, 0);
        TextView content = finished.findViewById(R.id.upcoming_content);
        assertEquals("买牛奶", content.getText().toString());
        assertTrue((content.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("完成于" + new DateTime(done.getFinishedTime()).toString("yyyy年MM月dd日 HH:mm"), text(finished, R.id.finished_time));

        // edit: the event is updated, not inserted again
        edit(row(reminds, SubUpcomingFragment.class, 1, 0), R.id.edit_upcoming, R.id.update_upcoming_input, "交水费");
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals("交水费", event(rentEvent)[0]);
        assertEquals(2, count(CalendarContract.Events.CONTENT_URI));
        waitUntil(() -> text(row(reminds, SubUpcomingFragment.class, 1, 0), R.id.upcoming_content).equals("交水费"));

        // delete: the row, then its event
        row(reminds, SubUpcomingFragment.class, 1, 0).findViewById(R.id.delete_upcoming).performClick();
        row(reminds, SubUpcomingFragment.class, 0, 0);
        waitUntil(() -> event(rentEvent) == null);
    }

    @Test
    public void todoRulesBlankTextPastTimeAndUndoneRestoresAlert() throws Exception {
        long at = new DateTime().plusDays(1).getMillis();
        long eventId = seedEvent("买牛奶", at, true, "");
        db(() -> DatabaseProvider.INSTANCE.getUpcomingDao().insert(new CalendarUpcoming(0, eventId, "买牛奶", false, true, at, false, 0)));
        openList(R.id.header_upcoming);
        row(reminds, SubUpcomingFragment.class, 1, 0).findViewById(R.id.edit_upcoming).performClick();
        Activity edit = AppHost.next(reminds);
        edit.findViewById(R.id.update_upcoming_remind).performClick();
        DateTime past = new DateTime().minusDays(1);
        pick(edit, past.getYear(), past.getMonthOfYear(), past.getDayOfMonth());
        assertEquals("提醒时间不能小于当前时间", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.update_upcoming_input)).setText(" ");
        edit.findViewById(R.id.save_update).performClick();
        assertEquals("请输入待办内容", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        // done, then undone from the history: the alert comes back
        row(reminds, SubUpcomingFragment.class, 1, 0).findViewById(R.id.upcoming_finished).performClick();
        waitUntil(() -> "0".equals(event(eventId)[3]));
        page(reminds, SubUpcomingFragment.class).findViewById(R.id.remind_histories).performClick();
        FragmentActivity history = (FragmentActivity) AppHost.next(reminds);
        row(history, FinishedUpcomingListActivity.class, 1, 0).findViewById(R.id.upcoming_finished).performClick();
        row(history, FinishedUpcomingListActivity.class, 0, 0);
        waitUntil(() -> "1".equals(event(eventId)[3]));
        assertEquals(1, count(CalendarContract.Reminders.CONTENT_URI));
        row(reminds, SubUpcomingFragment.class, 1, 0);
    }

    private long seedBirthday(String name, String birthday, long eventId) {
        String[] d = birthday.split("-");
        int m = Integer.parseInt(d[1]), day = Integer.parseInt(d[2]);
        return db(() -> DatabaseProvider.INSTANCE.getBirthdayDao().insert(new CalendarBirthday(0, eventId, name, birthday,
                com.cyrilio.calendar.util.CalendarUtils.INSTANCE.getConstellation(m, day),
                LunarJNI.getLunar(Integer.parseInt(d[0]), m, day).getAnimal(), "08:00", true, true)));
    }

    @Test
    public void birthdayListShowsEditsAndDeletes() throws Exception {
        DateTime next = new DateTime().withTimeAtStartOfDay().plusDays(3);
        long eventId = seedEvent("小明的生日", next.withHourOfDay(8).getMillis(), true, "FREQ=YEARLY;INTERVAL=1");
        seedBirthday("小明", next.withYear(1990).toString("yyyy-MM-dd"), eventId);
        openList(R.id.header_birthday);
        View row = row(reminds, SubBirthdayFragment.class, 1, 0);
        assertEquals("小明", text(row, R.id.sub_name));
        assertEquals(next.withYear(1990).toString("yyyy年MM月dd日") + "\t\t[" + com.cyrilio.calendar.util.CalendarUtils.INSTANCE
                .getConstellation(next.getMonthOfYear(), next.getDayOfMonth()) + "]\t\t"
                + LunarJNI.getLunar(1990, next.getMonthOfYear(), next.getDayOfMonth()).getAnimal(), text(row, R.id.birthday_info));
        assertEquals("3天后", text(row, R.id.delay_days));
        assertEquals((next.getYear() - 1990) + "岁生日", text(row, R.id.next_age));

        // edit: name and birth date (the date picker), saved to the row and the event
        row.findViewById(R.id.edit_birthday).performClick();
        Activity edit = AppHost.next(reminds);
        ((TextView) edit.findViewById(R.id.update_person_name)).setText("小红");
        edit.findViewById(R.id.update_birth_linear).performClick();
        pick(edit, 1992, 3, 4);
        assertEquals("1992-03-04", text(edit, R.id.update_birthday_time));
        edit.findViewById(R.id.save_update).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        DateTime start = new DateTime(new DateTime().getYear(), 3, 4, 8, 0);
        if (!start.toLocalDate().isAfter(new org.joda.time.LocalDate())) start = start.plusYears(1);
        assertEquals(Arrays.asList("小红的生日", String.valueOf(start.getMillis()), "FREQ=YEARLY;INTERVAL=1", "1"), Arrays.asList(event(eventId)));
        waitUntil(() -> text(row(reminds, SubBirthdayFragment.class, 1, 0), R.id.sub_name).equals("小红"));
        assertTrue(text(row(reminds, SubBirthdayFragment.class, 1, 0), R.id.birthday_info).startsWith("1992年03月04日\t\t[双鱼座]"));

        row(reminds, SubBirthdayFragment.class, 1, 0).findViewById(R.id.delete_birthday).performClick();
        row(reminds, SubBirthdayFragment.class, 0, 0);
        waitUntil(() -> event(eventId) == null);
    }

    @Test
    public void birthdayRulesDaysToGoAgeAndFormChecks() throws Exception {
        DateTime today = new DateTime().withTimeAtStartOfDay();
        seedBirthday("a", today.toString("yyyy-MM-dd"), -1);
        seedBirthday("b", today.plusDays(1).withYear(2000).toString("yyyy-MM-dd"), -1);
        seedBirthday("c", today.plusDays(2).withYear(2000).toString("yyyy-MM-dd"), -1);
        DateTime passed = today.minusDays(1).withYear(today.getYear());
        if (passed.isBefore(today)) passed = passed.plusYears(1);
        seedBirthday("d", today.minusDays(1).withYear(2000).toString("yyyy-MM-dd"), -1);
        openList(R.id.header_birthday);
        String[][] expected = {{"今天", "出生日"}, {"明天", (today.plusDays(1).getYear() - 2000) + "岁生日"},
                {"后天", (today.plusDays(2).getYear() - 2000) + "岁生日"},
                {org.joda.time.Days.daysBetween(today, passed).getDays() + "天后", (passed.getYear() - 2000) + "岁生日"}};
        for (int i = 0; i < 4; i++) {
            View row = row(reminds, SubBirthdayFragment.class, 4, i);
            assertEquals(Arrays.asList(expected[i]), Arrays.asList(text(row, R.id.delay_days), text(row, R.id.next_age)));
        }
        row(reminds, SubBirthdayFragment.class, 4, 0).findViewById(R.id.edit_birthday).performClick();
        Activity edit = AppHost.next(reminds);
        edit.findViewById(R.id.update_birth_linear).performClick();
        DateTime tomorrow = today.plusDays(1);
        pick(edit, tomorrow.getYear(), tomorrow.getMonthOfYear(), tomorrow.getDayOfMonth());
        assertEquals("生日不能大于今天", ShadowToast.getTextOfLatestToast());
        assertEquals(today.toString("yyyy-MM-dd"), text(edit, R.id.update_birthday_time));
        ((TextView) edit.findViewById(R.id.update_person_name)).setText("");
        edit.findViewById(R.id.save_update).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    private long seedMemory(String content, long at, boolean alarm, boolean yearly) {
        long eventId = seedEvent(content, at, alarm, yearly ? "FREQ=YEARLY;INTERVAL=1" : "");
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
        edit.findViewById(R.id.update_need_memory_recurrence).performClick();
        edit.findViewById(R.id.update_memory_remind_time).performClick();
        DateTime moved = at.plusDays(1).withTime(20, 0, 0, 0);
        pick(edit, moved.getYear(), moved.getMonthOfYear(), moved.getDayOfMonth(), 20, 0);
        edit.findViewById(R.id.save_update).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("结婚十周年", String.valueOf(moved.getMillis()), "", "1"), Arrays.asList(event(eventId)));
        // no longer yearly, it sorts after the later one-off
        waitUntil(() -> text(row(reminds, SubMemorialDayFragment.class, 3, 1), R.id.memory_content).equals("结婚十周年"));
        assertEquals(moved.toString("yyyy年MM月dd日提醒"), text(row(reminds, SubMemorialDayFragment.class, 3, 1), R.id.memory_remind_date));

        row(reminds, SubMemorialDayFragment.class, 3, 1).findViewById(R.id.delete_memory).performClick();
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
        assertFalse(edit.isFinishing());
    }
}
