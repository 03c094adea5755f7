/*
 * Saves the edited birthday. It checks the name, copies the activity's pending values onto the
 * birthday element, runs the database update on an I/O thread, and delivers the result on the main
 * thread to the success or error handler.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.EditText;

import com.cyrilio.calendar.R;
import com.dallaza.base.android.kotlin.util.ToastUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.text.StringsKt;

final class BirthdaySaveClickListener implements View.OnClickListener {
    final UpdateBirthdayActivity activity;

    BirthdaySaveClickListener(UpdateBirthdayActivity updateBirthdayActivity) {
        this.activity = updateBirthdayActivity;
    }

    @Override
    public final void onClick(View view) {
        EditText editText = (EditText) this.activity.findView(R.id.update_person_name);
        String name = editText.getText().toString();
        // isBlank treats empty and whitespace-only names alike. Such input shows a toast and
        // writes nothing to the element or the database.
        if (StringsKt.isBlank(name)) {
            ToastUtils.showToast$default(this.activity, "请输入姓名", 0, 4, null);
            return;
        }
        // All seven fields are set before the update starts, because the subscriber reads this
        // same element object on the background thread.
        UpdateBirthdayActivity.access$getBirthElement$p(this.activity).setName(name);
        UpdateBirthdayActivity.access$getBirthElement$p(this.activity).setConstellation(UpdateBirthdayActivity.access$getConstellation$p(this.activity));
        // birthAnimal comes from the activity's remindTime field, where the date listener stores
        // the lunar animal. remindTime comes from the recurrence field, which holds the HH:mm
        // text.
        UpdateBirthdayActivity.access$getBirthElement$p(this.activity).setBirthAnimal(UpdateBirthdayActivity.access$getRemindTime$p(this.activity));
        UpdateBirthdayActivity.access$getBirthElement$p(this.activity).setBirthday(UpdateBirthdayActivity.access$getBirthdayTime$p(this.activity));
        UpdateBirthdayActivity.access$getBirthElement$p(this.activity).setRemindTime(UpdateBirthdayActivity.access$getRecurrence$p(this.activity));
        UpdateBirthdayActivity.access$getBirthElement$p(this.activity).setNeedAlarm(UpdateBirthdayActivity.access$getNeedRemindBirth$p(this.activity));
        UpdateBirthdayActivity.access$getBirthElement$p(this.activity).setNeedRecurrence(UpdateBirthdayActivity.access$getNeedRemindRecurrence$p(this.activity));
        Single.create(new BirthdaySaveSubscriber(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) new MemorialDayUpdateSuccessHandler(this), (Consumer) new MemorialDayUpdateErrorHandler(this));
    }
}
