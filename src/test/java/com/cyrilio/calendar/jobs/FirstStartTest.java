/*
 * Tests the splash screen's first-start dialog, whose outcome is stored as a boolean preference.
 * Agreeing stores it and goes on to the main screen, and a second start then shows no dialog.
 * Closing goes on without storing it, so the next start shows the dialog again with a refuse
 * button that finishes the splash and calls `System.exit`. `Exits` catches that exit through a
 * temporary `SecurityManager` so the test JVM keeps running. The last test follows each link in
 * the dialog text to the web page it opens.
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.AppUrls;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.views.activity.MainActivity;
import com.cyrilio.calendar.views.activity.SplashActivity;
import com.cyrilio.calendar.views.activity.WebDetailsActivity;
import com.dallaza.base.android.kotlin.util.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/** The first-start dialog of SplashActivity. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    /**
     * Starts the splash with the package's launch intent, the way a launcher would open the app.
     */
    static SplashActivity launchSplash() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().visible().get();
    }

    /**
     * Defaults to false, so a missing preference reads as not agreed.
     */
    private static boolean agreed() {
        return PreferencesUtils.getBoolean(RuntimeEnvironment.getApplication(), "dialog_has_agreed", false);
    }

    /** Runs the action and returns the status it passed to System.exit, or -1 when it did not exit. */
    static final class Exits {
        /**
         * `SecurityManager` is deprecated for removal in newer Java, so the warning is suppressed.
         */
        @SuppressWarnings("removal")
        static int run(Runnable action) {
            SecurityManager previous = System.getSecurityManager();
            // A one-element array lets the anonymous manager write the code back; -1 stays when
            // the action never calls exit.
            int[] status = {-1};
            System.setSecurityManager(new SecurityManager() {
                // An empty `checkPermission` allows every other operation, including putting the
                // previous manager back in the finally block.
                @Override
                public void checkPermission(java.security.Permission perm) {
                }

                @Override
                public void checkExit(int code) {
                    // Records the requested code, then throws so that the JVM does not actually
                    // exit.
                    status[0] = code;
                    throw new SecurityException("exit " + code);
                }
            });
            try {
                action.run();
            } catch (SecurityException e) {
                // the exit the action asked for
            } finally {
                // The previous manager is restored even if the action fails some other way, so
                // other tests run without the interceptor.
                System.setSecurityManager(previous);
            }
            return status[0];
        }
    }

    @Test
    public void agreeingIsStoredOpensTodaysMainScreenAndTheSecondStartSkipsTheDialog() {
        SplashActivity splash = launchSplash();
        DialogFragment dialog = AppHost.dialog(splash, "permission");
        assertFalse(agreed());
        // Confirming is what stores the agreement; the assertions before and after show the flag
        // changing.
        dialog.getDialog().findViewById(R.id.confirmBtn).performClick();
        assertTrue(agreed());
        AppHost.idle(3000);
        Activity main = AppHost.next(splash);
        assertTrue(main instanceof MainActivity);
        assertTrue(splash.isFinishing());
        // The main screen opens on today, with four tabs and today's day of month and year in its
        // header.
        assertEquals(4, ((TabLayout) main.findViewById(R.id.calendar_main_tabs)).getTabCount());
        Calendar today = Calendar.getInstance();
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)),
                ((TextView) main.findViewById(R.id.calendar_day)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.calendar_date)).getText().toString()
                .startsWith(today.get(Calendar.YEAR) + "年"));

        // With the agreement stored, a new launch shows no dialog and still goes on to the main
        // screen.
        SplashActivity again = launchSplash();
        assertNull(AppHost.dialog(again, "permission"));
        AppHost.idle(3000);
        assertTrue(AppHost.next(again) instanceof MainActivity);
    }

    @Test
    public void closingGoesOnWithoutAgreeingAndRefusingFinishesTheSplashAndExits() {
        SplashActivity splash = launchSplash();
        AppHost.dialog(splash, "permission").getDialog().findViewById(R.id.closeBtn).performClick();
        AppHost.idle(3000);
        // Closing leaves the flag unset and still continues to the main screen.
        assertFalse(agreed());
        assertTrue(AppHost.next(splash) instanceof MainActivity);

        SplashActivity second = launchSplash();
        DialogFragment dialog = AppHost.dialog(second, "permission");
        // On the start after a close, the dialog's third button offers to refuse and exit.
        assertEquals("不同意并退出", ((TextView) dialog.getDialog().findViewById(R.id.settingsTextBtn)).getText().toString());
        // The refuse button calls `System.exit(0)`; `Exits` returns that 0 instead of letting the
        // JVM stop.
        assertEquals(0, Exits.run(() -> dialog.getDialog().findViewById(R.id.settingsTextBtn).performClick()));
        assertTrue(second.isFinishing());
        AppHost.idle(3000);
        // After refusing, no main screen is started, and the flag stays unset.
        assertNull(AppHost.next(second));
        assertFalse(agreed());
    }

    @Test
    public void theThreeLinksOpenWebDetailsWithTheirUrls() {
        SplashActivity splash = launchSplash();
        TextView message = AppHost.dialog(splash, "permission").getDialog().findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        Set<String> opened = new HashSet<>();
        // Each clickable span is clicked in turn, and the activity it started is read before the
        // next one.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(message);
            Intent intent = Shadows.shadowOf(splash).getNextStartedActivity();
            assertEquals(WebDetailsActivity.class.getName(), intent.getComponent().getClassName());
            opened.add(intent.getStringExtra("title") + " " + intent.getStringExtra("path"));
            // Builds the web page from the same intent and checks that its `WebView` loaded the
            // `path` extra.
            Activity page = Robolectric.buildActivity(WebDetailsActivity.class, intent).setup().get();
            assertEquals(intent.getStringExtra("path"),
                    Shadows.shadowOf((WebView) page.findViewById(R.id.webContent)).getLastLoadedUrl());
        }
        // A set of title and path pairs: the order of the links doesn't matter, and all three
        // distinct pairs must appear.
        assertEquals(new HashSet<>(Arrays.asList("隐私政策 " + AppUrls.privacyUrl,
                "个人信息清单 " + AppUrls.infoListUrl, "用户协议 " + AppUrls.agreementUrl)), opened);
    }
}
