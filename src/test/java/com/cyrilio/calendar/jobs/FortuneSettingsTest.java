/*
 * Tests the fortune settings form reached by tapping the name on the almanac tab. `save` clicks
 * save and checks the latest toast, which names the first field still failing, so the test fills
 * the fields one by one in the order they are checked. `choose` fills a field through its wheel
 * dialog, found by tag, and the birthday comes from a date picker. A valid save finishes the form,
 * writes each field to preferences and puts the name on the tab, where it stays after changing day
 * and from where the form can be reopened already filled.
 */
package com.cyrilio.calendar.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import com.contrarywind.view.WheelView;
import com.cyrilio.calendar.AppHost;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.views.activity.FortuneSettingsActivity;
import com.cyrilio.calendar.views.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The almanac tab's name opens the fortune settings, which save to preferences and rename the tab. */
@RunWith(RobolectricTestRunner.class)
public class FortuneSettingsTest {

    /** Opens the wheel dialog under the tag, turns its wheel to the index and confirms. */
    static void choose(Activity form, int field, String tag, int index) {
        // Idling after the click lets the dialog fragment attach, so `AppHost.dialog` can find it
        // by tag.
        form.findViewById(field).performClick();
        AppHost.idle(0);
        View dialog = AppHost.dialog(form, tag).getView();
        WheelView wheel = dialog.findViewById(R.id.item_selector);
        wheel.setCurrentItem(index);
        // `onItemSelected` is called directly after `setCurrentItem`, so the new index is reported
        // as it would be after a user scroll, before confirming.
        wheel.onItemSelected();
        dialog.findViewById(R.id.ensure_pick).performClick();
        AppHost.idle(0);
    }

    static void save(Activity form, String toast) {
        form.findViewById(R.id.save_info).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fortuneSettingsSaveTheUserAndRenameTheTab() throws Exception {
        MainActivity main = AlmanacTest.mainOnAlmanac();
        View tab = AlmanacTest.tab(main);
        tab.findViewById(R.id.daily_fortune_name).performClick();
        Activity form = AppHost.next(main);
        assertTrue(form instanceof FortuneSettingsActivity);
        // each required field in turn, then a wrong phone number
        save(form, form.getString(R.string.name_hint));
        ((EditText) form.findViewById(R.id.name_input)).setText("   ");
        save(form, form.getString(R.string.name_hint));
        ((EditText) form.findViewById(R.id.name_input)).setText("李雷");
        save(form, form.getString(R.string.gender_hint));
        choose(form, R.id.gender_input, "gender_selector", 1);
        // The expected text comes from the same resource array the wheel shows, so index 1 maps to
        // its entry.
        String gender = form.getResources().getStringArray(R.array.gender)[1];
        assertEquals(gender, AlmanacTest.text(form.getWindow().getDecorView(), R.id.gender_input));
        save(form, form.getString(R.string.birthday_hint));
        form.findViewById(R.id.birthday_input).performClick();
        // The date is set in the picker, then confirmed; the field shows it zero-padded as
        // 1990-05-20.
        AlmanacTest.pick(form, 1990, 5, 20);
        form.findViewById(R.id.ensure_pick).performClick();
        assertEquals("1990-05-20", AlmanacTest.text(form.getWindow().getDecorView(), R.id.birthday_input));
        choose(form, R.id.birth_time_input, "time_selector", 2);
        String time = form.getResources().getStringArray(R.array.time_options)[2];
        ((EditText) form.findViewById(R.id.phone_input)).setText("12345678901");
        save(form, "请填写正确手机号码");
        ((EditText) form.findViewById(R.id.phone_input)).setText("13912345678");
        save(form, "保存成功");
        assertTrue(form.isFinishing());

        // Each saved field is read back under its own key from the shared preferences file.
        SharedPreferences prefs = main.getSharedPreferences("com.dallaza.base.preferences", Context.MODE_PRIVATE);
        assertEquals("李雷", prefs.getString("com.calendar.user_name", null));
        assertEquals(gender, prefs.getString("com.calendar.user_gender", null));
        assertEquals("1990-05-20", prefs.getString("com.calendar.user_birth_day", null));
        assertEquals(time, prefs.getString("com.calendar.user_birth_rime", null));
        assertEquals("13912345678", prefs.getString("com.calendar.user_phone", null));
        // Back on the tab, the name label already shows the saved name.
        assertEquals("李雷", AlmanacTest.text(tab, R.id.daily_fortune_name));
        // another day on the tab reads the name back from the preferences; the form shows what was saved
        tab.findViewById(R.id.next_day).performClick();
        AlmanacTest.settle();
        assertEquals("李雷", AlmanacTest.text(tab, R.id.daily_fortune_name));
        tab.findViewById(R.id.daily_fortune_name).performClick();
        Activity again = AppHost.next(main);
        // Reopening the form fills it from the saved values.
        assertEquals(time, AlmanacTest.text(again.getWindow().getDecorView(), R.id.birth_time_input));
        assertEquals("13912345678", AlmanacTest.text(again.getWindow().getDecorView(), R.id.phone_input));
    }
}
