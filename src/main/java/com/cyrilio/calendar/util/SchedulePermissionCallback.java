package com.cyrilio.calendar.util;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.cyrilio.calendar.views.activity.CreateSchedulesActivity;
import com.dallaza.base.android.kotlin.PermissionCallback;

import java.util.List;

/**
 * Keeps the requested mode and date so the schedule screen can open with them once permission is
 * granted.
 */
public final class SchedulePermissionCallback implements PermissionCallback {

    final Context context;

    final int mode;

    final int year;

    final int month;

    final int day;

    SchedulePermissionCallback(Context context, int mode, int year, int month, int day) {
        this.context = context;
        this.mode = mode;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onGranted() {
        CreateSchedulesActivity.Companion.start(this.context, this.mode, this.year, this.month, this.day);
    }

    @Override
    public void onDenied(List<String> deniedPermissions) {
        // On denial nothing further happens: the schedule screen stays closed and no message is
        // shown here.
        Intrinsics.checkParameterIsNotNull(deniedPermissions, "deniedPermissions");
    }

}
