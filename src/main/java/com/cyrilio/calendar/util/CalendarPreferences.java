/*
 * Stores and reads app settings through PreferencesUtils under fixed string keys, with one shared
 * instance built in the static block. Dates are kept as three separate int keys for year, month
 * and day, and each date getter returns a new three-element array in that order, filling each
 * missing key from the current date. Counters are read and then written back, so each increment
 * adds one to the stored value. User details go in as five strings and come back as one
 * FortuneUserEntity, or as null when no name is stored.
 */
package com.cyrilio.calendar.util;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.cyrilio.calendar.entity.FortuneUserEntity;
import com.dallaza.base.android.kotlin.util.PreferencesUtils;

import java.util.Calendar;

public final class CalendarPreferences {

    /**
     * Single shared instance, assigned in the static initializer; the private constructor keeps
     * other code from creating more.
     */
    public static final CalendarPreferences INSTANCE;

    /**
     * Writes y, m and d under the three keys that getLunarDate reads back; the values are stored
     * as given, with no range check.
     */
    public final void saveLunarDate(Context context, int y, int m, int d) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        PreferencesUtils.putInt(context, "com.calendar.lunar.chinese_lunar_year", y);
        PreferencesUtils.putInt(context, "com.calendar.lunar.chinese_lunar_month", m);
        PreferencesUtils.putInt(context, "com.calendar.lunar.chinese_lunar_day", d);
    }

    /**
     * Name, gender and birth date are always written. Birth time and phone are written only when
     * they are not blank; otherwise the earlier stored value stays.
     */
    public final void saveUserInfo(Context context, String name, String gender, String birthDate, String birthTime, String phone) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(gender, "gender");
        Intrinsics.checkParameterIsNotNull(birthDate, "birthDate");
        Intrinsics.checkParameterIsNotNull(birthTime, "birthTime");
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        PreferencesUtils.putString(context, "com.calendar.user_name", name);
        PreferencesUtils.putString(context, "com.calendar.user_gender", gender);
        PreferencesUtils.putString(context, "com.calendar.user_birth_day", birthDate);
        // Example: a birthTime of " " is blank, so the key keeps its earlier value and getUserInfo
        // returns that older time. The key spelling here must match the one getUserInfo reads.
        if (!StringsKt.isBlank((CharSequence) birthTime)) {
            PreferencesUtils.putString(context, "com.calendar.user_birth_rime", birthTime);
        }
        if (!StringsKt.isBlank((CharSequence) phone)) {
            PreferencesUtils.putString(context, "com.calendar.user_phone", phone);
        }
    }

    /**
     * Sets the flag that hasSubmitted reads.
     */
    public final void setSubmitted(Context context, boolean submitted) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        PreferencesUtils.putBoolean(context, "has_submit", submitted);
    }

    /**
     * Returns false until setSubmitted has stored a value.
     */
    public final boolean hasSubmitted(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return PreferencesUtils.getBoolean(context, "has_submit", false);
    }

    /**
     * Starts at 0 when the key has never been written.
     */
    public final int getOpenAppCount(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return PreferencesUtils.getInt(context, "open_app_count", 0);
    }

    /**
     * Example: a stored 4 becomes 5; with no stored value the read gives 0, so the first call
     * stores 1.
     */
    public final void incrementOpenAppCount(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        PreferencesUtils.putInt(context, "open_app_count", getOpenAppCount(context) + 1);
    }

    /**
     * Missing keys fall back to today's fields from Calendar.getInstance(), so before any
     * saveLunarDate call the result holds the current Gregorian year, zero-based month and day of
     * month; in the third month, for example, the month entry is 2.
     */
    public final int[] getLunarDate(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Calendar c = Calendar.getInstance();
        return new int[]{PreferencesUtils.getInt(context, "com.calendar.lunar.chinese_lunar_year", c.get(Calendar.YEAR)), PreferencesUtils.getInt(context, "com.calendar.lunar.chinese_lunar_month", c.get(Calendar.MONTH)), PreferencesUtils.getInt(context, "com.calendar.lunar.chinese_lunar_day", c.get(Calendar.DAY_OF_MONTH))};
    }

    /**
     * Same fallback as getLunarDate, against the selected keys that saveSelectedDate writes. Each
     * key falls back on its own, so a stored year can sit beside today's month and day.
     */
    public final int[] getSelectedDate(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Calendar c = Calendar.getInstance();
        return new int[]{PreferencesUtils.getInt(context, "com.calendar.selected_year", c.get(Calendar.YEAR)), PreferencesUtils.getInt(context, "com.calendar.selected_month", c.get(Calendar.MONTH)), PreferencesUtils.getInt(context, "com.calendar.selected_day", c.get(Calendar.DAY_OF_MONTH))};
    }

    /**
     * Counterpart of getSelectedDate, writing the three keys it reads.
     */
    public final void saveSelectedDate(Context context, int y, int m, int d) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        PreferencesUtils.putInt(context, "com.calendar.selected_year", y);
        PreferencesUtils.putInt(context, "com.calendar.selected_month", m);
        PreferencesUtils.putInt(context, "com.calendar.selected_day", d);
    }

    /**
     * The name alone decides presence: null is returned when StringsKt.isBlank(name) is true, while other fields
     * may come back as empty strings.
     */
    public final FortuneUserEntity getUserInfo(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        String name = PreferencesUtils.getString(context, "com.calendar.user_name", "");
        String gender = PreferencesUtils.getString(context, "com.calendar.user_gender", "");
        String birthDay = PreferencesUtils.getString(context, "com.calendar.user_birth_day", "");
        String birthRime = PreferencesUtils.getString(context, "com.calendar.user_birth_rime", "");
        String phone = PreferencesUtils.getString(context, "com.calendar.user_phone", "");
        // All five reads happen before this check, so a blank name discards whatever gender, birth
        // date, birth time and phone are stored.
        if (StringsKt.isBlank((CharSequence) name)) {
            return null;
        }
        return new FortuneUserEntity(name, gender, birthDay, birthRime, phone);
    }

    /**
     * Start and end dates use separate key sets, so saving one leaves the other untouched; nothing
     * here checks that the start comes before the end.
     */
    public final void saveInquiryStartDate(Context context, int y, int m, int d) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        PreferencesUtils.putInt(context, "com.calendar.inquiry_start_year", y);
        PreferencesUtils.putInt(context, "com.calendar.inquiry_start_month", m);
        PreferencesUtils.putInt(context, "com.calendar.inquiry_start_day", d);
    }

    public final void saveInquiryEndDate(Context context, int y, int m, int d) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        PreferencesUtils.putInt(context, "com.calendar.inquiry_end_year", y);
        PreferencesUtils.putInt(context, "com.calendar.inquiry_end_month", m);
        PreferencesUtils.putInt(context, "com.calendar.inquiry_end_day", d);
    }

    /**
     * Like getLunarDate, each missing key falls back to the current year, zero-based month or day
     * of month.
     */
    public final int[] getInquiryStartDate(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Calendar c = Calendar.getInstance();
        return new int[]{PreferencesUtils.getInt(context, "com.calendar.inquiry_start_year", c.get(Calendar.YEAR)), PreferencesUtils.getInt(context, "com.calendar.inquiry_start_month", c.get(Calendar.MONTH)), PreferencesUtils.getInt(context, "com.calendar.inquiry_start_day", c.get(Calendar.DAY_OF_MONTH))};
    }

    /**
     * Reads the inquiry_end keys written by saveInquiryEndDate, with the same current-date
     * fallback.
     */
    public final int[] getInquiryEndDate(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Calendar c = Calendar.getInstance();
        return new int[]{PreferencesUtils.getInt(context, "com.calendar.inquiry_end_year", c.get(Calendar.YEAR)), PreferencesUtils.getInt(context, "com.calendar.inquiry_end_month", c.get(Calendar.MONTH)), PreferencesUtils.getInt(context, "com.calendar.inquiry_end_day", c.get(Calendar.DAY_OF_MONTH))};
    }

    /**
     * Returns 0 until incrementGuideCount has run once.
     */
    public final int getGuideCount(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return PreferencesUtils.getInt(context, "guide_count", 0);
    }

    /**
     * Example: no stored value reads as 0, so the first call stores 1 and the next stores 2.
     */
    public final void incrementGuideCount(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        PreferencesUtils.putInt(context, "guide_count", getGuideCount(context) + 1);
    }

    private CalendarPreferences() {
    }

    static {
        // Created when the class loads, so INSTANCE is set before any method can be reached.
        CalendarPreferences preferences = new CalendarPreferences();
        INSTANCE = preferences;
    }


}
