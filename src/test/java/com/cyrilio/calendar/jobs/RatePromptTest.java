/*
 * Checks the rate dialog MainActivity shows. open builds a new MainActivity the given number of
 * times and returns a dialog only if the last build shows one. Each opening is a new activity, so
 * the opening count outlives any one of them and carries on across open calls within a test.
 * Rating stores has_submit and opens the market page, and a stored has_submit keeps the dialog
 * away.
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.views.activity.MainActivity;
import com.cyrilio.lunar.LunarJNI;
import com.dallaza.base.android.kotlin.util.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** The rate prompt MainActivity shows on every third opening. */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    /** MainActivity with the intent SplashActivity gives it. */
    static MainActivity openMain() {
        Calendar today = Calendar.getInstance();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("com.calendar.lunar.lunar_parcel", LunarJNI.getLunar(today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) + 1, today.get(Calendar.DATE)));
        intent.putExtra("loadInterstitial", true);
        // Each call builds a new activity and runs it through to resumed and visible.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
    }

    /** Opens MainActivity the given number of times; the rate dialog the last opening shows, or null. */
    private static Dialog open(int times) {
        // Clears the dialog record so a dialog from an earlier opening cannot count.
        ShadowDialog.reset();
        for (int i = 0; i < times - 1; i++) {
            openMain();
            // The openings before the last must show no dialog at all.
            assertNull(ShadowDialog.getLatestDialog());
        }
        openMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that is no longer showing counts as none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static boolean submitted() {
        return PreferencesUtils.getBoolean(RuntimeEnvironment.getApplication(), "has_submit", false);
    }

    @Test
    public void theThirdOpeningAsksAndRatingStoresTheSubmitAndOpensTheStore() {
        Dialog dialog = open(3);
        assertNotNull(dialog);
        dialog.findViewById(R.id.alert_positive).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(submitted());
        // The store intent is the next activity started on the application.
        Intent market = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(),
                market.getDataString());
        // After a rating, three more openings bring no dialog.
        assertNull(open(3));
    }

    @Test
    public void laterStoresNoSubmitAndThePromptComesTwiceAtMost() {
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "has_submit", true);
        Dialog dialog = open(3);
        // A stored has_submit keeps the dialog away even at the third opening.
        assertNull(dialog);
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "has_submit", false);
        for (int round = 0; round < 2; round++) {
            dialog = open(3);
            assertNotNull(dialog);
            // The negative button closes the dialog without storing a submit.
            dialog.findViewById(R.id.alert_negative).performClick();
            assertFalse(dialog.isShowing());
            assertFalse(submitted());
        }
        // After two declined prompts, the next three openings bring none.
        assertNull(open(3));
    }
}
