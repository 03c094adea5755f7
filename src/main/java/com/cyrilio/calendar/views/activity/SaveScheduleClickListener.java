/*
 * Save button handler for the create screen. It reads the showing page of the schedule pager (0
 * reminder, 1 to-do, 2 birthday, 3 memorial day), gets that page fragment's callback, checks the
 * required text and works out the start time where needed. It then wraps the matching insert
 * subscriber in an RxJava Single, runs the calendar and database work on the io scheduler, and
 * delivers the result to the matching save and error consumers on the main thread. Any other page
 * index does nothing.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.view.View;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.entity.BirthdayCallback;
import com.cyrilio.calendar.entity.MemoryCallback;
import com.cyrilio.calendar.entity.RemindCallback;
import com.cyrilio.calendar.entity.UpcomingCallback;
import com.cyrilio.calendar.views.widgets.NonSenseViewPager;
import com.cyrilio.calendar.views.widgets.calendar.DateUtil;
import com.dallaza.base.android.kotlin.util.KeyboardUtils;
import com.dallaza.base.android.kotlin.util.ToastUtils;

import java.util.List;

final class SaveScheduleClickListener implements View.OnClickListener {
    final CreateSchedulesActivity activity;

    SaveScheduleClickListener(CreateSchedulesActivity createSchedulesActivity) {
        this.activity = createSchedulesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.activity;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "v");
        // The keyboard is hidden before any validation, so it closes even when a toast rejects the
        // input.
        KeyboardUtils.hideKeyboard(context, view);
        NonSenseViewPager nonSenseViewPager = (NonSenseViewPager) this.activity.getView(R.id.schedule_vp);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(nonSenseViewPager, "schedule_vp");
        int currentItem = nonSenseViewPager.getCurrentItem();
        // The reminder page has no blank-title check here; RemindInsertSubscriber substitutes a
        // placeholder title for the event instead.
        if (currentItem == 0) {
            RemindCallback callback = CreateSchedulesActivity.getRemindFragment(this.activity).buildCallback();
            // Here the success value is the calendar event id from RemindInsertSubscriber; the
            // other three branches receive a database row id.
            io.reactivex.Single.create((io.reactivex.SingleOnSubscribe) new RemindInsertSubscriber(this, callback)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer) new ReminderSaveConsumer<>(this), (io.reactivex.functions.Consumer) ReminderErrorConsumer.INSTANCE);
        } else if (currentItem == 1) {
            UpcomingCallback callback2 = CreateSchedulesActivity.getUpcomingFragment(this.activity).buildCallback();
            // A blank or whitespace-only title stops here with a toast, so no Single is created
            // and the screen stays open.
            if (kotlin.text.StringsKt.isBlank((CharSequence) callback2.getTitle())) {
                ToastUtils.show$default((Context) this.activity, "请输入待办事项内容", 0, 4, null);
                return;
            }
            io.reactivex.Single.create((io.reactivex.SingleOnSubscribe) new UpcomingInsertSubscriber(this, callback2)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer) new UpcomingSaveConsumer<>(this), (io.reactivex.functions.Consumer) UpcomingErrorConsumer.INSTANCE);
        } else if (currentItem == 2) {
            BirthdayCallback callback3 = CreateSchedulesActivity.getBirthdayFragment(this.activity).buildCallback();
            if (kotlin.text.StringsKt.isBlank((CharSequence) callback3.getName())) {
                ToastUtils.show$default((Context) this.activity, "请输入姓名", 0, 4, null);
                return;
            }
            // The ObjectRef wraps the start date so BirthdayInsertSubscriber reads the value this
            // method finally sets, including any plusYears shift.
            kotlin.jvm.internal.Ref.ObjectRef startRef = new kotlin.jvm.internal.Ref.ObjectRef();
            // The birthday must be year-month-day split on "-" and the remind time hour:minute
            // split on ":". A missing or non-numeric part makes get or parseInt throw right here
            // on the main thread.
            List dateParts = kotlin.text.StringsKt.split((CharSequence) callback3.getBirthday(), new String[]{"-"}, false, 0);
            List timeParts = kotlin.text.StringsKt.split((CharSequence) callback3.getRemindTime(), new String[]{":"}, false, 0);
            // Example: "1990-05-20" and "08:30" give month 5, day 20, 08:30 in the larger of new
            // DateTime().getYear() and 1990.
            startRef.element = new org.joda.time.DateTime(Integer.parseInt((String) dateParts.get(0)), Integer.parseInt((String) dateParts.get(1)), Integer.parseInt((String) dateParts.get(2)), Integer.parseInt((String) timeParts.get(0)), Integer.parseInt((String) timeParts.get(1)), 0, 0).withYear(Math.max(new org.joda.time.DateTime().getYear(), Integer.parseInt((String) dateParts.get(0))));
            // When isAfterToday returns false for the built date, it moves one year later.
            if (!DateUtil.INSTANCE.isAfterToday(((org.joda.time.DateTime) startRef.element).getYear(), ((org.joda.time.DateTime) startRef.element).getMonthOfYear(), ((org.joda.time.DateTime) startRef.element).getDayOfMonth())) {
                org.joda.time.DateTime plusYears = ((org.joda.time.DateTime) startRef.element).plusYears(1);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(plusYears, "start.plusYears(1)");
                startRef.element = plusYears;
            }
            io.reactivex.Single.create((io.reactivex.SingleOnSubscribe) new BirthdayInsertSubscriber(this, callback3, startRef)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer) new BirthdaySaveConsumer<>(this), (io.reactivex.functions.Consumer) BirthdayErrorConsumer.INSTANCE);
        } else if (currentItem == 3) {
            // The memorial-day content is required; a blank value gets a toast and returns before
            // any work starts.
            MemoryCallback callback4 = CreateSchedulesActivity.getMemorialDayFragment(this.activity).buildCallback();
            if (kotlin.text.StringsKt.isBlank((CharSequence) callback4.getContent())) {
                ToastUtils.show$default((Context) this.activity, "请输入纪念日内容", 0, 4, null);
                return;
            }
            long remindTime = callback4.getRemindTime();
            // A date already passed moves to the same day next year
            if (callback4.getRemindTime() <= System.currentTimeMillis()) {
                // Only one year is added, keeping month, day and time of day. For example, a
                // remind time one month ago becomes the same day and time eleven months ahead.
                remindTime = new org.joda.time.DateTime(callback4.getRemindTime()).plusYears(1).getMillis();
            }
            // The adjusted remindTime is passed rather than the callback's value, so the event and
            // the row share the shifted time.
            io.reactivex.Single.create((io.reactivex.SingleOnSubscribe) new MemoryInsertSubscriber(this, callback4, remindTime)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer) new MemorySaveConsumer<>(this), (io.reactivex.functions.Consumer) MemoryErrorConsumer.INSTANCE);
        }
    }
}
