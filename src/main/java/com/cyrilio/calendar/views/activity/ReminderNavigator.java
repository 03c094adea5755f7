/*
 * Opens UpdateReminderActivity for a single reminder, passing it as a Parcelable extra under
 * "com.calendar.reminder_update".
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.cyrilio.calendar.database.CalendarReminder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 用于启动更新提醒页面的跳转
 */
public final class ReminderNavigator {

    /**
     * This constructor is private, so instances come only through the marker constructor.
     */
    private ReminderNavigator() {}

    public ReminderNavigator(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Both null checks throw before the Intent is built. The receiving activity must read the
     * extra with the same key.
     */
    public final void launch(Context context, CalendarReminder reminder) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(reminder, "reminder");
        Intent intent = new Intent(context, UpdateReminderActivity.class);
        Bundle data = new Bundle();
        data.putParcelable("com.calendar.reminder_update", (Parcelable) reminder);
        intent.putExtras(data);

        context.startActivity(intent);
    }
}
