/*
 * Opens UpdateMemorialDayActivity for a single memory, passing the memory as a Parcelable extra.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.cyrilio.calendar.database.CalendarMemory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 用于启动更新纪念日页面的跳转
 */
public final class MemorialDayNavigator {

    /**
     * This constructor is private, so instances come only through the marker constructor.
     */
    private MemorialDayNavigator() {}

    public MemorialDayNavigator(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Both null checks throw before the Intent is built. The receiving activity must read the
     * extra with the same "com.calendar.memory_update" key.
     */
    public final void launch(Context context, CalendarMemory memory) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(memory, "memory");
        Intent intent = new Intent(context, UpdateMemorialDayActivity.class);
        Bundle data = new Bundle();
        data.putParcelable("com.calendar.memory_update", (Parcelable) memory);
        intent.putExtras(data);

        context.startActivity(intent);
    }
}
