/*
 * Robolectric tests of the weather shown on tab 1 and on WeatherActivity, with Shanghai's id
 * stored by setUp before each test. The first test lets the footer fetch weather and air. It
 * parses the cached JSON with Gson and expects both the footer and the weather screen to show
 * those values, then taps the header's two controls. The second test seeds the cache with a
 * made-up city and timestamps on each side of three minutes. It uses weatherScreen to open a fresh
 * WeatherActivity that reads them.
 */
package com.cyrilio.calendar.jobs;

import static com.cyrilio.calendar.jobs.CalendarTabTest.await;
import static com.cyrilio.calendar.jobs.CalendarTabTest.footer;
import static com.cyrilio.calendar.jobs.CalendarTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.entity.HeAirQualityEntity;
import com.cyrilio.calendar.entity.HeWeatherEntity;
import com.cyrilio.calendar.util.WeatherPrefs;
import com.cyrilio.calendar.views.activity.MainActivity;
import com.cyrilio.calendar.views.activity.WeatherActivity;
import com.cyrilio.calendar.views.activity.WeatherCitySwitchActivity;
import com.cyrilio.calendar.views.fragment.PerpetualCalendarFragment;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The weather footer of tab 1 loads and caches weather and air; WeatherActivity shows them. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    /**
     * Application context used for every WeatherPrefs read and write.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
        // Every fetch in these tests is for this id, which is why a refetch shows 上海.
        WeatherPrefs.INSTANCE.setCityId(app, "CN101020100");
    }

    @Test
    public void footerLoadsTheStoredCityAndTheWeatherScreenShowsIt() throws Exception {
        MainActivity main = CalendarTabTest.main();
        PerpetualCalendarFragment fragment = CalendarTabTest.fragment(main, PerpetualCalendarFragment.class);
        await(() -> "上海".equals(text(fragment.getView(), R.id.weather_location)));
        // An update time within the last minute shows the footer's fetch wrote the cache during
        // this test.
        assertTrue(System.currentTimeMillis() - WeatherPrefs.INSTANCE.getWeatherUpdate(app) < 60_000);
        // Expectations come from the cached JSON, so the test follows whatever the fetch returned.
        HeWeatherEntity.HeWeather6Bean weather = new Gson().fromJson(WeatherPrefs.INSTANCE.getWeatherInfo(app), HeWeatherEntity.class).getHeWeather6().get(0);
        HeAirQualityEntity air = new Gson().fromJson(WeatherPrefs.INSTANCE.getAirQuality(app), HeAirQualityEntity.class);
        View footer = footer(fragment.getView(), R.id.weather_location);
        assertEquals(weather.getNow().getTmp() + "°", text(footer, R.id.weather_temperature));
        assertEquals(weather.getNow().getCond_txt(), text(footer, R.id.weather_state));
        // Two later days, with a divider between them.
        assertEquals(3, ((LinearLayout) footer.findViewById(R.id.weather_forecasts)).getChildCount());

        footer.performClick();
        WeatherActivity screen = (WeatherActivity) AppHost.next(main);
        AppHost.idle(100);
        assertEquals("上海", text(screen.getWindow().getDecorView(), R.id.city_location));
        View root = screen.getWindow().getDecorView();
        assertEquals(weather.getNow().getCond_txt(), text(root, R.id.weather_state));
        assertEquals(weather.getNow().getTmp() + "°", text(root, R.id.current_temperature));
        // The maximum is taken from daily forecast index 0, the current day.
        assertEquals(weather.getDaily_forecast().get(0).getTmp_max() + "°", text(root, R.id.max_temperature));
        // Expected layout: wind direction, two spaces, scale and 级, four spaces, 湿度, humidity and
        // %.
        assertEquals(weather.getNow().getWind_dir() + "  " + weather.getNow().getWind_sc() + "级    湿度" + weather.getNow().getHum() + "%",
                text(root, R.id.humidity_and_wind));
        RecyclerView days = root.findViewById(R.id.daily_forecast);
        // The later days, with the lifestyle lines as the footer.
        assertEquals(weather.getDaily_forecast().size() - 1 + 1, days.getAdapter().getItemCount());
        // Trimming first keeps leading or trailing newlines from adding empty pieces; the
        // blank-line split should give one piece more than there are lifestyle entries.
        assertEquals(1 + weather.getLifestyle().size(), text(root, R.id.life_style).trim().split("\n\n").length);
        String aqi = air.getHeWeather6().get(0).getAir_now_city().getAqi();
        // The air text begins with the AQI and a newline before the level.
        assertTrue(text(root, R.id.air_quality).startsWith(aqi + "\n"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.air_quality).getVisibility());

        // The header's controls take a finger where they are drawn: 切换城市 opens the city screen, 返回 closes.
        View citySwitch = root.findViewById(R.id.city_switch);
        AppHost.tap(screen, citySwitch, citySwitch.getWidth() / 2f, citySwitch.getHeight() / 2f);
        assertTrue(AppHost.next(screen) instanceof WeatherCitySwitchActivity);
        View back = root.findViewById(R.id.weather_back);
        AppHost.tap(screen, back, back.getWidth() / 2f, back.getHeight() / 2f);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCacheYoungerThanThreeMinutesIsShownWithoutAFetch() throws Exception {
        // A city name no fetch can return, so its staying on screen proves the cache was used.
        String cached = "{\"HeWeather6\":[{\"basic\":{\"location\":\"缓存城\",\"cid\":\"X\"},\"now\":{\"cond_txt\":\"晴\",\"cond_code\":\"100\","
                + "\"tmp\":\"20\",\"wind_dir\":\"北风\",\"wind_sc\":\"1-2\",\"hum\":\"30\"},\"daily_forecast\":[{\"date\":\"d0\",\"tmp_max\":\"25\","
                + "\"tmp_min\":\"15\",\"cond_code_d\":\"100\",\"cond_txt_d\":\"晴\",\"wind_dir\":\"北风\"}],\"lifestyle\":[]}]}";
        WeatherPrefs.INSTANCE.setWeatherInfo(app, cached);
        WeatherPrefs.INSTANCE.setAirQuality(app, "{\"HeWeather6\":[{\"air_now_city\":{\"aqi\":\"120\",\"qlty\":\"轻度污染\"}}]}");
        // Two minutes old, under the three-minute limit.
        WeatherPrefs.INSTANCE.setWeatherUpdate(app, System.currentTimeMillis() - 2 * 60_000);
        View root = weatherScreen();
        // Gives a fetch the chance to replace the cached city; the assertion after it requires
        // that none did.
        await(() -> !"缓存城".equals(text(root, R.id.city_location)));
        assertEquals("缓存城", text(root, R.id.city_location));
        assertEquals(View.GONE, root.findViewById(R.id.weather_loading).getVisibility());
        // "轻度污染" is shown up to "污染".
        assertEquals("120\n轻度", text(root, R.id.air_quality));

        // Older than three minutes: shown first, then fetched again for the stored city and cached.
        WeatherPrefs.INSTANCE.setWeatherUpdate(app, System.currentTimeMillis() - 4 * 60_000);
        View stale = weatherScreen();
        await(() -> "上海".equals(text(stale, R.id.city_location)));
        assertEquals("上海", text(stale, R.id.city_location));
        assertTrue(WeatherPrefs.INSTANCE.getWeatherInfo(app).contains("上海"));
        assertTrue(System.currentTimeMillis() - WeatherPrefs.INSTANCE.getWeatherUpdate(app) < 60_000);
        // The seeded air text must be replaced, showing air quality was fetched again as well.
        await(() -> !text(stale, R.id.air_quality).equals("120\n轻度"));
        assertTrue(!text(stale, R.id.air_quality).equals("120\n轻度"));
    }

    /** WeatherActivity from the intent the footer's navigateTo builds. */
    private View weatherScreen() {
        // Each call builds a new activity, so the second screen reads the prefs as changed in
        // between; idle(100) lets its first load run.
        WeatherActivity screen = Robolectric.buildActivity(WeatherActivity.class, new Intent(app, WeatherActivity.class)).setup().visible().get();
        AppHost.idle(100);
        return screen.getWindow().getDecorView();
    }
}
