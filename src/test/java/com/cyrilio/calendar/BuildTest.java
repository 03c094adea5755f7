package com.cyrilio.calendar;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource apk that aapt makes is the one Robolectric loads: a library resource resolves by its R id. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void libraryResourcesComeFromTheBuiltApk() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("abc_action_bar_home_description",
                context.getResources().getResourceEntryName(android.support.v7.appcompat.R.string.abc_action_bar_home_description));
        assertEquals("com.cyrilio.calendar", context.getPackageName());
    }
}
