/*
 * Save button handler for the upcoming editor. Blank text shows a toast and nothing else happens.
 * Otherwise the text, remind flag, important flag and remind time are copied onto the activity's
 * upcoming object. A Single then runs UpdateUpcomingSaveEmitter on the io scheduler and handles
 * success and error on the main thread.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.EditText;

import com.cyrilio.calendar.R;
import com.dallaza.base.android.kotlin.util.ToastUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.text.StringsKt;

final class UpdateUpcomingSaveListener implements View.OnClickListener {
    final UpdateUpcomingActivity activity;

    UpdateUpcomingSaveListener(UpdateUpcomingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditText updateUpcomingInput = (EditText) activity.findCachedView(R.id.update_upcoming_input);
        String input = updateUpcomingInput.getText().toString();
        if (StringsKt.isBlank(input)) {
            ToastUtils.show$default(activity, "请输入待办内容", 0, 4, null);
        } else {
            // All four fields must be set before the Single is created, because the emitter reads
            // this same upcoming object from the activity when it runs.
            UpdateUpcomingActivity.getUpcoming(activity).setUpcomingContent(input);
            UpdateUpcomingActivity.getUpcoming(activity).setHasAlarm(UpdateUpcomingActivity.isRemindEnabled(activity));
            UpdateUpcomingActivity.getUpcoming(activity).setIsImportant(UpdateUpcomingActivity.isImportant(activity));
            UpdateUpcomingActivity.getUpcoming(activity).setRemindTime(UpdateUpcomingActivity.getRemindTime(activity));
            Single.create(new UpdateUpcomingSaveEmitter(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UpdateUpcomingSaveSuccessAction(this), new UpdateUpcomingSaveErrorAction(this));
        }
    }
}
