package com.cyrilio.calendar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.cyrilio.calendar.stubs.CalendarProviderStandIn;
import com.cyrilio.calendar.stubs.ContactsProviderStandIn;
import com.cyrilio.calendar.stubs.ServerStandIn;
import com.dallaza.base.android.kotlin.NetworkConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;


/**
 * What Android does for the app here: the host-side calendar and contacts providers, the local server that
 * stands in for the app's own, and the permissions a user grants. Used by the start and by the tests.
 */
public final class AppHost {
    private AppHost() {
    }

    /** Registers the providers, points the HTTP base URL at the local server and grants the permissions. */
    public static void prepare() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        Robolectric.setupContentProvider(CalendarProviderStandIn.class, CalendarContract.AUTHORITY);
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
        NetworkConfig.INSTANCE.setBaseUrl(ServerStandIn.start());
    }

    /** Lets the main looper run what is due within the given time, as the device would. */
    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The activity the given one started, launched and resumed; null when it started none. */
    public static Activity next(Activity activity) {
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        if (intent == null) return null;
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dialog fragment shown under the tag, or null. */
    public static DialogFragment dialog(Activity activity, String tag) {
        Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        return fragment instanceof DialogFragment ? (DialogFragment) fragment : null;
    }

    /**
     * A finger put down at (x0, y0) of the view, moved to (x1, y1) in 100 ms and lifted, through the activity's window.
     * The window is drawn first, as the screen shows it, so running scrolls take the place they have reached.
     */
    public static void swipe(Activity activity, View view, float x0, float y0, float x1, float y1) {
        View decor = activity.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action,
                    at[0] + x0 + (x1 - x0) * i / 10, at[1] + y0 + (y1 - y0) * i / 10, 0));
        }
        idle(0);
    }

    /** A finger's tap at (x, y) of the view, through the activity's window. */
    public static void tap(Activity activity, View view, float x, float y) {
        swipe(activity, view, x, y, x, y);
    }
}
