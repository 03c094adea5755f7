package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.contrarywind.view.WheelView;
import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.cyrilio.calendar.views.activity.MainActivity;
import com.cyrilio.lunar.LunarJNI;

import org.joda.time.DateTime;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/** Steps the create-screen tests share: the start, the create screen, its pickers and the stores. */
final class CreateScreen {
    private CreateScreen() {
    }

    /** MainActivity with the intent SplashActivity gives it; Room emptied first (the database outlives a test). */
    static MainActivity main() throws Exception {
        AppHost.prepare();
        db(() -> { DatabaseProvider.INSTANCE.getDatabase().clearAllTables(); return 0; });
        Calendar c = Calendar.getInstance();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("com.calendar.lunar.lunar_parcel", LunarJNI.getLunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE)));
        intent.putExtra("loadInterstitial", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        AppHost.idle(1000);
        return main;
    }

    /** Tab 1's "add_new_event": the create screen, still behind its account dialog when there is no calendar. */
    static FragmentActivity openFromCalendarTab(MainActivity main) {
        Fragment calendarTab = (Fragment) MainActivity.access$getFragments$p(main).get(0);
        calendarTab.getView().findViewById(R.id.add_new_event).performClick();
        AppHost.idle(100);
        FragmentActivity create = (FragmentActivity) AppHost.next(main);
        assertNotNull(create);
        return create;
    }

    /** The start, tab 1's add button, then the account dialog creating the local calendar "me"; on the given page. */
    static FragmentActivity open(int page) throws Exception {
        FragmentActivity create = openFromCalendarTab(main());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.account_display)).setText("me");
        dialog.findViewById(R.id.account_save).performClick();
        ((TabLayout) create.findViewById(R.id.schedule_tabs)).getTabAt(page).select();
        AppHost.idle(100);
        return create;
    }

    static Fragment page(FragmentActivity create, int page) {
        return create.getSupportFragmentManager().getFragments().get(page);
    }

    /** Taps the save button and waits for the io work to come back (the screen closes or a toast shows). */
    static void save(Activity create) throws Exception {
        create.findViewById(R.id.finish_create).performClick();
        waitUntil(create::isFinishing);
    }

    /** Turns the wheel to the item whose number is value, as a user's scroll ends there. */
    static void pick(View root, int wheelId, int value) {
        pick((WheelView) root.findViewById(wheelId), value);
    }

    private static void pick(WheelView wheel, int value) {
        for (int i = 0; i < wheel.getItemsCount(); i++) {
            if (Integer.parseInt(String.valueOf(wheel.getAdapter().getItem(i)).replaceAll("\\D", "")) == value) {
                wheel.setCurrentItem(i);
                wheel.onItemSelected();
                return;
            }
        }
        throw new AssertionError("no " + value + " on the wheel");
    }

    private static void collect(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) out.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    /** Sets the shown wheels (year, month, day, hour, minute) of the time picker on top of the activity and taps its button. */
    static void pickTime(Activity activity, DateTime time, int button) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View picker = content.getChildAt(content.getChildCount() - 1);
        List<View> wheels = new ArrayList<>();
        collect(picker, WheelView.class, wheels);
        int[] values = {time.getYear(), time.getMonthOfYear(), time.getDayOfMonth(), time.getHourOfDay(), time.getMinuteOfHour()};
        for (int i = 0; i < values.length; i++) {
            if (wheels.get(i).getVisibility() == View.VISIBLE) pick((WheelView) wheels.get(i), values[i]);
        }
        List<View> confirm = new ArrayList<>();
        if (button != 0) confirm.add(picker.findViewById(button));
        else picker.findViewsWithText((ArrayList<View>) confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
    }

    /** Taps row position of the list under root. */
    static void tapItem(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        AppHost.idle(0);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.idle(0);
    }

    static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 150 && !done.call(); i++) {
            Thread.sleep(20);
            AppHost.idle(0);
        }
    }

    /** Room refuses the main thread: DAO calls run on io, as the app's own do. */
    static <T> T db(Callable<T> call) {
        return Single.fromCallable(call).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** The provider rows that match, in the given order. */
    static List<ContentValues> rows(Uri uri, String selection, String[] args, String order) {
        List<ContentValues> rows = new ArrayList<>();
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, selection, args, order)) {
            while (cursor.moveToNext()) {
                ContentValues row = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(cursor, row);
                rows.add(row);
            }
        }
        return rows;
    }

    /** The one provider row that matches. */
    static ContentValues row(Uri uri, String selection, String... args) {
        List<ContentValues> rows = rows(uri, selection, args, null);
        assertEquals(1, rows.size());
        return rows.get(0);
    }
}
