/*
 * Main-thread success handler for the to-do save. A positive row id shows a success toast and
 * finishes the activity. Any other value shows a failure toast and leaves the screen open.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;

import com.dallaza.base.android.kotlin.util.ToastUtils;

final class UpcomingSaveConsumer<T> implements io.reactivex.functions.Consumer<Long> {
    final SaveScheduleClickListener outer;

    UpcomingSaveConsumer(SaveScheduleClickListener saveScheduleClickListener) {
        this.outer = saveScheduleClickListener;
    }

    @Override
    public final void accept(Long l) {
        if (l > ((long) 0)) {
            ToastUtils.show$default((Context) this.outer.activity, "创建待办事项成功", 0, 4, null);
            this.outer.activity.finish();
            return;
        }
        ToastUtils.show$default((Context) this.outer.activity, "创建待办失败", 0, 4, null);
    }
}
