/*
 * Saves an edited memorial day. It reads the content input and rejects blank text with a toast.
 * Otherwise it copies the content, date, remind flag and recurrence flag into the activity's
 * memory and runs the database update on the io scheduler. The result is delivered on the main
 * thread to MemorialDaySaveSuccessHandler or MemorialDaySaveErrorHandler, and both finish the
 * activity.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.EditText;

import com.cyrilio.calendar.R;
import com.dallaza.base.android.kotlin.util.ToastUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

final class MemorialDaySaveClickListener implements View.OnClickListener {
    /**
     * Package-visible because the emitter and both handlers reach the activity through this field.
     */
    final UpdateMemorialDayActivity activity;

    MemorialDaySaveClickListener(UpdateMemorialDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        EditText ev = (EditText) activity.findCachedView(R.id.update_memory_input);
        Intrinsics.checkExpressionValueIsNotNull(ev, "update_memory_input");
        String memoryStr = ev.getText().toString();
        // isBlank treats whitespace-only text like empty text, so input such as "   " also shows
        // the toast and nothing is written.
        if (StringsKt.isBlank(memoryStr))
            ToastUtils.showToast$default(activity, "请输入纪念日内容", 0, 4, null);
        else {
            // All four fields are set before Single.create so that the emitter writes the
            // completed memory.
            UpdateMemorialDayActivity.getMemory(activity).setMemorialContent(memoryStr);
            UpdateMemorialDayActivity.getMemory(activity).setRemindTime(UpdateMemorialDayActivity.getDate(activity).getMillis());
            UpdateMemorialDayActivity.getMemory(activity).setNeedAlarm(UpdateMemorialDayActivity.isRemindMemory(activity));
            UpdateMemorialDayActivity.getMemory(activity).setNeedRecurrence(UpdateMemorialDayActivity.isMemoryRecurrence(activity));
            // The update runs on io, and both handlers run on the main thread, where they show
            // toasts and call finish.
            Single.create(new MemorialDaySaveEmitter(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MemorialDaySaveSuccessHandler<>(this), new MemorialDaySaveErrorHandler<>(this));
        }
    }
}
