/*
 * Robolectric test of searching and choosing a weather city. It stores Beijing's id, waits for the
 * calendar footer to show it, and goes from the footer to WeatherActivity and on to
 * WeatherCitySwitchActivity. Every query goes through search, which types into the field, fires
 * the keyboard search action and lets time pass. A blank query only toasts, an unknown one shows
 * not_found with an empty list, and "SuZhou" yields one row. Choosing that row updates the stored
 * city id, both screens and the cached weather.
 */
package com.cyrilio.calendar.jobs;

import static com.cyrilio.calendar.jobs.CalendarTabTest.await;
import static com.cyrilio.calendar.jobs.CalendarTabTest.footer;
import static com.cyrilio.calendar.jobs.CalendarTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.WeatherPrefs;
import com.cyrilio.calendar.views.activity.MainActivity;
import com.cyrilio.calendar.views.activity.WeatherActivity;
import com.cyrilio.calendar.views.activity.WeatherCitySwitchActivity;
import com.cyrilio.calendar.views.fragment.PerpetualCalendarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeatherActivity → city_switch: search the city list and choose a city; its weather is loaded. */
@RunWith(RobolectricTestRunner.class)
public class WeatherCityTest {

    @Test
    public void searchAndChooseACity() throws Exception {
        AppHost.prepare();
        // Stored before the main activity is built, so the footer loads Beijing first.
        WeatherPrefs.INSTANCE.setCityId(RuntimeEnvironment.getApplication(), "CN101010100");
        MainActivity main = CalendarTabTest.main();
        PerpetualCalendarFragment fragment = CalendarTabTest.fragment(main, PerpetualCalendarFragment.class);
        await(() -> "北京".equals(text(fragment.getView(), R.id.weather_location)));
        footer(fragment.getView(), R.id.weather_location).performClick();
        WeatherActivity weather = (WeatherActivity) AppHost.next(main);
        View weatherRoot = weather.getWindow().getDecorView();
        View citySwitch = weatherRoot.findViewById(R.id.city_switch);
        // The tap lands at the view's centre, width/2 by height/2, as a finger would.
        AppHost.tap(weather, citySwitch, citySwitch.getWidth() / 2f, citySwitch.getHeight() / 2f);
        WeatherCitySwitchActivity cities = (WeatherCitySwitchActivity) AppHost.next(weather);
        View root = cities.getWindow().getDecorView();
        // The search field takes a finger where it is drawn.
        EditText field = root.findViewById(R.id.query_content);
        AppHost.tap(cities, field, field.getWidth() / 2f, field.getHeight() / 2f);
        assertTrue(field.isFocused());
        RecyclerView list = root.findViewById(R.id.cities);
        // The list must be filled before searching, or a miss could not be told from an empty
        // list.
        await(() -> list.getAdapter().getItemCount() > 0);
        AppHost.idle(300);

        // Two spaces count as blank: the toast appears and not_found stays hidden.
        search(root, "  ");
        assertEquals("请输入城市名", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, root.findViewById(R.id.not_found).getVisibility());

        // A name with no match shows not_found and clears the list.
        search(root, "atlantis");
        assertEquals(View.VISIBLE, root.findViewById(R.id.not_found).getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());

        // English names match in any case; the result reads "city(district / province)".
        search(root, "SuZhou");
        assertEquals(View.GONE, root.findViewById(R.id.not_found).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        // Lets the RecyclerView lay out its row before getChildAt(0) reads it.
        AppHost.idle(100);
        View item = list.getChildAt(0);
        assertEquals("苏州(苏州 / 江苏)", text(item, R.id.city_content));

        // Choosing it stores its id and reloads the weather screen and the calendar tab's footer for it.
        item.performClick();
        // The city screen closes as soon as a city is picked.
        assertTrue(cities.isFinishing());
        assertEquals("CN101190401", WeatherPrefs.INSTANCE.getCityId(main));
        // Waits until both views show the new city; the two assertions after it then report which
        // one failed if the wait ran out.
        await(() -> "苏州".equals(text(weatherRoot, R.id.city_location)) && "苏州".equals(text(fragment.getView(), R.id.weather_location)));
        assertEquals("苏州", text(weatherRoot, R.id.city_location));
        assertEquals("苏州", text(fragment.getView(), R.id.weather_location));
        assertTrue(WeatherPrefs.INSTANCE.getWeatherInfo(main).contains("苏州"));
    }

    /**
     * IME_ACTION_SEARCH stands for pressing the keyboard's search key. The loop then sleeps 20 ms
     * ten times (about 200 ms in all) and idles AppHost after each sleep, so real time passes and
     * queued work runs before the caller checks results.
     */
    private static void search(View root, String query) throws InterruptedException {
        EditText field = root.findViewById(R.id.query_content);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            AppHost.idle(0);
        }
    }
}
