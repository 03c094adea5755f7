/*
 * Checks what CalendarApplication.onCreate reads and sets across three starts: one before the user
 * has agreed, the first start with the agreement, and a restart after it. The URL fields are
 * blanked and Retrofit's cached instance is cleared by reflection, so each value seen afterwards
 * must come from the code under test. tearDown puts the static agreed flag back to false, so later
 * tests start without the agreement.
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.AppUrls;
import com.cyrilio.calendar.CalendarApplication;
import com.cyrilio.calendar.stubs.ServerStandIn;
import com.cyrilio.calendar.views.activity.MainActivity;
import com.cyrilio.calendar.views.activity.SplashActivity;
import com.dallaza.base.android.kotlin.NetworkConfig;
import com.dallaza.base.android.kotlin.RetrofitManager;
import com.dallaza.base.android.kotlin.util.AssetUtils;
import com.dallaza.base.android.kotlin.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** What CalendarApplication reads and sets at the start. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    /**
     * Sets a private static field by reflection; passing null as the target works only because the
     * field is static.
     */
    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @After
    public void tearDown() throws Exception {
        setStatic(CalendarApplication.class, "agreed", false);
    }

    @Test
    public void theApplicationReadsItsConfigsAndTheStartsBaseUrlWins() throws Exception {
        CalendarApplication app = (CalendarApplication) RuntimeEnvironment.getApplication();
        JSONObject urls = new JSONObject(AssetUtils.readAsset(app, "url_configs.json"));
        JSONObject um = new JSONObject(AssetUtils.readAsset(app, "um_configs.json"));
        // Blanked so the checks below can pass only if onCreate fills them from url_configs.json.
        AppUrls.privacyUrl = AppUrls.agreementUrl = AppUrls.infoListUrl = AppUrls.customServiceUrl = "";
        // A process start before the agreement: the configs are read, the SDKs wait.
        setStatic(RetrofitManager.class, "mRetrofit", null);
        app.onCreate();
        assertFalse(CalendarApplication.isAgreed());
        assertEquals(urls.getString("privacy_url"), AppUrls.privacyUrl);
        assertEquals(urls.getString("agreement_url"), AppUrls.agreementUrl);
        assertEquals(urls.getString("info_list_url"), AppUrls.infoListUrl);
        assertEquals(urls.getString("custom_service"), AppUrls.customServiceUrl);
        assertEquals(um.getString("app_key"), CalendarApplication.getUmTracker().getAppKey());
        // An empty channel in um_configs.json falls back to the package name.
        assertEquals(um.getString("channel").isEmpty() ? app.getPackageName() : um.getString("channel"),
                CalendarApplication.getUmTracker().getChannel());
        // Before prepare runs, the base URL is the one the application configures for itself.
        assertEquals("https://203.0.113.10:6868", NetworkConfig.INSTANCE.getBaseUrl());

        // The host's base URL, set after the application starts, is the one the first request uses.
        AppHost.prepare();
        SplashActivity splash = FirstStartTest.launchSplash();
        AppHost.dialog(splash, "permission").getDialog().findViewById(com.cyrilio.calendar.R.id.confirmBtn).performClick();
        AppHost.idle(3000);
        Activity main = AppHost.next(splash);
        assertTrue(main instanceof MainActivity);
        // Retrofit must have been built with the URL prepare set, which means the request was made
        // after prepare.
        assertEquals(ServerStandIn.start(), RetrofitManager.getRetrofit().baseUrl().toString());

        // A process start after the agreement starts the SDKs at once.
        app.onCreate();
        // The confirm click stored dialog_has_agreed, so this second onCreate finds the agreement
        // and sets the flag straight away.
        assertTrue(PreferencesUtils.getBoolean(app, "dialog_has_agreed", false));
        assertTrue(CalendarApplication.isAgreed());
    }
}
