/*
 * Tests the ad calls against ad params cached on disk: each case writes a JSON array of position
 * entries to the app's ad cache file, then either runs the real first start or calls showSplash
 * directly and checks which callback answers. The first test checks that the start hides the
 * splash container, makes a new interstitial object and leaves the native container empty; the
 * second walks through the inputs that make showSplash answer "none", "no ad" or "adb".
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.views.activity.MainActivity;
import com.cyrilio.calendar.views.activity.SplashActivity;
import com.demo.kuky.thirdadpart.AdLoadCallback;
import com.demo.kuky.thirdadpart.AdManager;
import com.demo.kuky.thirdadpart.AdPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The ad calls reach the ads stand-in, which has no ad, and the app goes on. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts with the providers, the permissions and the HTTP base URL on the local
        // server.
        AppHost.prepare();
    }

    /**
     * Builds one position entry with a single unit; ("splash", 3, "tencent", "s1", 1) gives a
     * position of "splash", a max of 3 and one tencent unit "s1" with quantity 1.
     */
    private static String entity(String position, int max, String platform, String unitId, int quantity) {
        return "{\"position\":\"" + position + "\",\"max\":" + max + ",\"units\":[{\"platform\":\"" + platform
                + "\",\"ad_app_id\":\"app\",\"ad_unit_id\":\"" + unitId + "\",\"quantity\":" + quantity + "}]}";
    }

    /** Caches ad params as AdParamsCallback stores what the ad server sends. */
    private static void cacheAdParams(String... entities) throws Exception {
        // mkdirs makes the folder on the first write, and Files.write replaces any earlier
        // content, so each call sees only the entities passed to it.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ad_cache/ad_params.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("[" + String.join(",", entities) + "]").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void theStartsAdsReachTheStandInAndTheAppGoesOnWithoutThem() throws Exception {
        cacheAdParams(entity("splash", 3, "tencent", "s1", 1), entity("main_insert_2.0", 3, "tencent", "i1", 1),
                entity("native_top", 3, "tencent", "n1", 1));
        // Read before the start so the assertNotSame below shows that the start made a new
        // interstitial.
        Object interstitial = AdManager.getInterstitialAD(AdManager.getInstance());
        SplashActivity splash = FirstStartTest.launchSplash();
        AppHost.dialog(splash, "permission").getDialog().findViewById(R.id.confirmBtn).performClick();
        AppHost.idle(3000);
        assertEquals(View.GONE, splash.findViewById(R.id.splash_ad_container).getVisibility());
        MainActivity main = (MainActivity) AppHost.next(splash);
        assertNotSame(interstitial, AdManager.getInterstitialAD(AdManager.getInstance()));
        assertNotNull(AdManager.getInterstitialAD(AdManager.getInstance()));
        FrameLayout nativeAd = main.findViewById(R.id.native_ad_container);
        assertEquals(0, nativeAd.getChildCount());
    }

    /** The callback the splash ad answers with under the cached params. */
    private static String splashAnswer(Activity activity, String... entities) throws Exception {
        cacheAdParams(entities);
        List<String> answers = new ArrayList<>();
        // Only these three callbacks record; if none of them fires, the joined answer is an empty
        // string.
        AdManager.getInstance().showSplash(activity, new FrameLayout(activity), "splash", new AdLoadCallback() {
            @Override public void onAdbEnabled() { answers.add("adb"); }
            @Override public void onAdNotAvailable() { answers.add("none"); }
            @Override public void onNoAd() { answers.add("no ad"); }
        });
        // Gives the main looper 100 ms so posted callbacks run before the answers are read.
        AppHost.idle(100);
        return String.join(",", answers);
    }

    @Test
    public void anAdIsRefusedWithoutAUsableUnitOverItsDailyMaxOrWithAdbOn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String key = "com.ad.preference.splash";
        // A usable splash entry is tried and gets "no ad"; a wrong position, an unknown platform,
        // a blank unit id, a zero quantity or a zero daily max each get "none".
        assertEquals("no ad", splashAnswer(activity, entity("splash", 3, "tencent", "s1", 1)));
        assertEquals("none", splashAnswer(activity, entity("native_top", 3, "tencent", "s1", 1)));
        assertEquals("none", splashAnswer(activity, entity("splash", 3, "other", "s1", 1)));
        assertEquals("none", splashAnswer(activity, entity("splash", 3, "tencent", " ", 1)));
        assertEquals("none", splashAnswer(activity, entity("splash", 3, "tencent", "s1", 0)));
        assertEquals("none", splashAnswer(activity, entity("splash", 0, "tencent", "s1", 1)));
        // The day's count under the splash key: with max 3, a count of 3 is still tried, while 4
        // is refused.
        AdPreferences.instance.setInt(activity, key, 3);
        assertEquals("no ad", splashAnswer(activity, entity("splash", 3, "tencent", "s1", 1)));
        AdPreferences.instance.setInt(activity, key, 4);
        assertEquals("none", splashAnswer(activity, entity("splash", 3, "tencent", "s1", 1)));
        // With ADB turned on in the global settings, even a usable entry gets "adb".
        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        assertEquals("adb", splashAnswer(activity, entity("splash", 3, "tencent", "s1", 1)));
    }
}
