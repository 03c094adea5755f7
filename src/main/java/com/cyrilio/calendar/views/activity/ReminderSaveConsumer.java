/*
 * Main-thread success handler for the reminder save. It receives the calendar event id; zero or
 * more shows a success toast and finishes the activity, and a negative value shows a failure
 * toast.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;

import com.dallaza.base.android.kotlin.util.ToastUtils;

final class ReminderSaveConsumer<T> implements io.reactivex.functions.Consumer<Long> {
    final SaveScheduleClickListener outer;

    ReminderSaveConsumer(SaveScheduleClickListener saveScheduleClickListener) {
        this.outer = saveScheduleClickListener;
    }

    @Override
    public final void accept(Long l) {
        if (l >= ((long) 0)) {
            ToastUtils.show$default((Context) this.outer.activity, "创建提醒事件成功", 0, 4, null);
            this.outer.activity.finish();
            return;
        }
        ToastUtils.show$default((Context) this.outer.activity, "创建提醒事件失败", 0, 4, null);
    }
}
