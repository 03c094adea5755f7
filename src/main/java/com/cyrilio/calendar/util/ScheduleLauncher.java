/*
 * Opens the schedule-creation screen, first asking for calendar permission when it is missing.
 * openCreateSchedule checks READ_CALENDAR and WRITE_CALENDAR; with both granted it starts
 * CreateSchedulesActivity at once, otherwise it shows a PermissionRequestDialog whose
 * SchedulePermissionCallback starts the same activity once access is granted. The $default bridge
 * fills omitted arguments from the date captured when the class loaded.
 */
package com.cyrilio.calendar.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.cyrilio.calendar.entity.PermissionItem;
import com.cyrilio.calendar.views.activity.CreateSchedulesActivity;
import com.cyrilio.calendar.views.fragment.PermissionRequestDialog;
import com.dallaza.base.android.kotlin.PermissionResultListener;

import java.util.Calendar;
import java.util.List;

public final class ScheduleLauncher {
    public static final ScheduleLauncher INSTANCE = new ScheduleLauncher();
    /**
     * Read once in the static block, so the year, month and day defaults stay fixed at class load
     * and do not advance if the process runs past midnight.
     */
    private static final Calendar CURRENT_CALENDAR = Calendar.getInstance();
    private static final int CURRENT_YEAR;
    private static final int CURRENT_MONTH;
    private static final int CURRENT_DAY;

    // Bits 4, 8, 16 and 32 of the mask select the default mode, year, month and day.
    public static void openCreateSchedule$default(ScheduleLauncher launcher, Context context, FragmentManager manager, int mode, int year, int month, int day, int mask, Object marker) {
        // Example: mask 56 (8+16+32) keeps the given mode and replaces year, month and day with
        // the stored date; mask 60 also sets mode to 0.
        if ((mask & 4) != 0) {
            mode = 0;
        }

        if ((mask & 8) != 0) {
            year = CURRENT_YEAR;
        }

        if ((mask & 16) != 0) {
            month = CURRENT_MONTH;
        }

        if ((mask & 32) != 0) {
            day = CURRENT_DAY;
        }

        launcher.openCreateSchedule(context, manager, mode, year, month, day);
    }

    private final boolean hasCalendarPermission(Context context) {
        // Below API 23 calendar access is granted at install. Otherwise both read and write must
        // be granted.
        return Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(context, "android.permission.WRITE_CALENDAR") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED;
    }

    public final void openCreateSchedule(Context context, FragmentManager manager, int mode, int year, int month, int day) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        // Both branches pass the same mode, year, month and day, so the granted path opens the
        // same screen as the direct one.
        if (this.hasCalendarPermission(context)) {
            CreateSchedulesActivity.Companion.start(context, mode, year, month, day);
        } else {
            PermissionItem[] items = new PermissionItem[1];
            // One item groups both calendar permissions, the same pair that hasCalendarPermission
            // requires.
            PermissionItem item = new PermissionItem("读写日历权限", "同步日历日程相关的信息，无此权限将无法创建日程", (List) CollectionsKt.arrayListOf(new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"}));
            items[0] = item;
            PermissionRequestDialog dialog = PermissionRequestDialog.newInstance(CollectionsKt.arrayListOf(items), true);
            dialog.setCallback((PermissionResultListener) (new SchedulePermissionCallback(context, mode, year, month, day)));
            dialog.show(manager, "main_permissions");
        }

    }

    private ScheduleLauncher() {
    }

    static {
        int value = CURRENT_CALENDAR.get(Calendar.YEAR);
        CURRENT_YEAR = value;
        // Calendar.MONTH is zero-based, so CURRENT_MONTH is 0 in January.
        value = CURRENT_CALENDAR.get(Calendar.MONTH);
        CURRENT_MONTH = value;
        value = CURRENT_CALENDAR.get(Calendar.DAY_OF_MONTH);
        CURRENT_DAY = value;
    }
}
