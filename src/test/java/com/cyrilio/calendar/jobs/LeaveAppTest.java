/*
 * Drives MainActivity's press-back-twice exit with RxJava's computation schedulers replaced by a
 * TestScheduler. The two-second window is then crossed by advancing that clock, not by waiting.
 * back reports each press through FirstStartTest.Exits, which the tests expect to give -1 while
 * the app stays and 0 once it leaves.
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.views.activity.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Back twice within two seconds leaves the app. */
@RunWith(RobolectricTestRunner.class)
public class LeaveAppTest {
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    /** MainActivity as the start opens it, its timers then on the test's clock. */
    private MainActivity openMain() {
        MainActivity main = RatePromptTest.openMain();
        // The handlers are installed after the activity is built, so only schedulers requested
        // later come from the test clock; io work runs on the calling thread.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        return main;
    }

    @After
    public void tearDown() {
        // Clears both handlers so the replaced schedulers do not reach other tests.
        RxJavaPlugins.reset();
    }

    private static int back(MainActivity main) {
        return FirstStartTest.Exits.run(() -> main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    /** Lets the given time pass on the timer's clock and the main looper. */
    private void pass(long millis) {
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        // Fifty idle rounds let callbacks that the advanced timer posts to the main looper run.
        for (int i = 0; i < 50; i++) {
            AppHost.idle(0);
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() {
        MainActivity main = openMain();
        assertEquals(-1, back(main));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 1900 ms stays inside the window, so the second press exits.
        pass(1900);
        assertEquals(0, back(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aSecondBackAfterTwoSecondsOnlyShowsTheToastAgain() {
        MainActivity main = openMain();
        assertEquals(-1, back(main));
        // At exactly 2000 ms the window has closed; clearing the toasts makes the next assertion
        // see only the toast from the second press.
        pass(2000);
        ShadowToast.reset();
        assertEquals(-1, back(main));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
