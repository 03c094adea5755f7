/*
 * Robolectric tests of the settings tab, each starting from a MainActivity that setUp builds with
 * today's lunar data and then switches to the fourth tab. The legal-text test reads the expected
 * URLs from the url_configs.json asset. It then opens each settings row in turn and checks the
 * WebDetailsActivity it starts. The two ad tests share adSettingsAfterSwitching, which leaves the
 * ad screen with its switch just turned off and a dialog showing. They differ only in which dialog
 * button they press, and both check the stored preference through stored.
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.views.activity.MainActivity;
import com.cyrilio.calendar.views.activity.WebDetailsActivity;
import com.cyrilio.lunar.LunarJNI;
import com.demo.kuky.thirdadpart.AdAgreePrivacyStrategySettingsActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.Calendar;
import java.util.Scanner;

/** The settings tab (tab 4). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Rebuilt by setUp before every test; each click that opens a page starts from here.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
        Calendar now = Calendar.getInstance();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("com.calendar.lunar.lunar_parcel",
                LunarJNI.getLunar(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE)));
        intent.putExtra("loadInterstitial", true);
        // setup().visible() takes the activity to resumed with its window attached, so
        // performClick on its views works; the next line clicks the fourth child (index 3) of the
        // tab bar's first child.
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.calendar_main_tabs)).getChildAt(0)).getChildAt(3).performClick();
    }

    @Test
    public void legalTextsAndContactOpenTheirPages() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The "\\A" delimiter (start of input) makes the whole asset one token, so next() returns
        // the full JSON text read as UTF-8.
        JSONObject urls = new JSONObject(new Scanner(app.getAssets().open("url_configs.json"), "UTF-8").useDelimiter("\\A").next());
        // rows, titles and keys are parallel: index i ties a clicked row to its page title and its
        // URL key, so all three arrays and the loop bound of 4 must stay in step.
        int[] rows = {R.id.tv_privacy, R.id.tv_agreement, R.id.tv_info_usage, R.id.feed_back};
        String[] titles = {"隐私政策", "用户协议", "个人信息清单", "联系我们"};
        String[] keys = {"privacy_url", "agreement_url", "info_list_url", "custom_service"};
        for (int i = 0; i < 4; i++) {
            main.findViewById(rows[i]).performClick();
            Activity page = AppHost.next(main);
            assertTrue(page instanceof WebDetailsActivity);
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.tvWebTitle)).getText().toString());
            WebView web = page.findViewById(R.id.webContent);
            // Robolectric's shadow records the URL last given to the WebView, so this checks the
            // exact page loaded, not just the title.
            assertEquals(urls.getString(keys[i]), Shadows.shadowOf(web).getLastLoadedUrl());
            assertFalse(web.getSettings().getJavaScriptEnabled());
            page.findViewById(R.id.ivBack).performClick();
            // Only the detail page finishes, so the next iteration can click its row on main
            // again.
            assertTrue(page.isFinishing());
        }
    }

    /**
     * Precondition: the switch starts checked, as it does with no stored value. One click turns it
     * off, and the tests expect that click to show a dialog.
     */
    private AdAgreePrivacyStrategySettingsActivity adSettingsAfterSwitching() {
        main.findViewById(R.id.ad_settings).performClick();
        AdAgreePrivacyStrategySettingsActivity settings = (AdAgreePrivacyStrategySettingsActivity) AppHost.next(main);
        Switch adSwitch = settings.findViewById(R.id.ad_switch);
        assertTrue(adSwitch.isChecked());
        adSwitch.performClick();
        return settings;
    }

    /**
     * The default of true means a missing key reads as agreed, so false here proves the app wrote
     * false.
     */
    private static boolean stored(Context context) {
        return context.getSharedPreferences("com.ad.share.preference", Context.MODE_PRIVATE)
                .getBoolean("com.ad.qq.agree_privacy_strategy", true);
    }

    @Test
    public void adSwitchStoresAtOnceAndKeepingTheAppOpenOnlyDismisses() {
        AdAgreePrivacyStrategySettingsActivity settings = adSettingsAfterSwitching();
        assertFalse(stored(settings));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(settings.isFinishing());
        assertFalse(main.isFinishing());
        // Keeping the app open still leaves false stored, because the switch already wrote it
        // before the dialog appeared.
        assertFalse(stored(settings));

        // switched back on: stored again at once
        ((Switch) settings.findViewById(R.id.ad_switch)).performClick();
        assertTrue(stored(settings));
    }

    @Test
    public void closingNowFinishesEveryScreenAndExits() {
        AdAgreePrivacyStrategySettingsActivity settings = adSettingsAfterSwitching();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Saved so the finally block can put it back for later tests.
        SecurityManager host = System.getSecurityManager();
        // A one-element array lets the anonymous manager write the status, since captured locals
        // must be effectively final.
        Integer[] exitStatus = {null};
        // System.exit is stopped here, so the JVM running the tests lives on
        System.setSecurityManager(new SecurityManager() {
            // Allowing every permission keeps the rest of the test working under this manager,
            // including the call that restores the saved one.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The status is recorded before throwing, so the assertion below sees what the app
                // passed to System.exit.
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        // The SecurityException thrown by checkExit ends the click or the idle and is swallowed;
        // if exit is never called, exitStatus stays null and the status assertion fails.
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppHost.idle(0);
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(host);
        }
        assertEquals(Integer.valueOf(0), exitStatus[0]);
        assertFalse(dialog.isShowing());
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        assertFalse(stored(settings));
    }
}
