package com.cyrilio.calendar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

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
}
