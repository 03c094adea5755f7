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

/**
 * Save button: validates and stores the schedule on the current pager page (0 reminder, 1
 * upcoming, 2 birthday, 3 memorial). Any other page does nothing.
 */
final class SaveScheduleClickListener implements View.OnClickListener {
    final CreateSchedulesActivity activity;

    SaveScheduleClickListener(CreateSchedulesActivity createSchedulesActivity) {
        this.activity = createSchedulesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.activity;
        b.f.b.j.a(view, "v");
        KeyboardUtils.hideKeyboard(context, view);
        NonSenseViewPager nonSenseViewPager = (NonSenseViewPager) this.activity.getView(R.id.schedule_vp);
        b.f.b.j.a(nonSenseViewPager, "schedule_vp");
        int currentItem = nonSenseViewPager.getCurrentItem();
        if (currentItem == 0) {
            RemindCallback callback = CreateSchedulesActivity.getRemindFragment(this.activity).buildCallback();
            // The reminder page has no check here; a blank title is replaced inside
            // RemindInsertSubscriber.
            a.a.ab.a((a.a.ae) new RemindInsertSubscriber(this, callback)).b(a.a.i.a_2.b()).a(a.a.a.b.a_2.a()).a((a.a.d.f) new ReminderSaveConsumer<>(this), (a.a.d.f) ReminderErrorConsumer.INSTANCE);
        } else if (currentItem == 1) {
            UpcomingCallback callback2 = CreateSchedulesActivity.getUpcomingFragment(this.activity).buildCallback();
            // A failed check shows a toast and returns before anything is written.
            if (b.j.i.a((CharSequence) callback2.getTitle())) {
                ToastUtils.show$default((Context) this.activity, "请输入待办事项内容", 0, 4, null);
                return;
            }
            a.a.ab.a((a.a.ae) new UpcomingInsertSubscriber(this, callback2)).b(a.a.i.a_2.b()).a(a.a.a.b.a_2.a()).a((a.a.d.f) new UpcomingSaveConsumer<>(this), (a.a.d.f) UpcomingErrorConsumer.INSTANCE);
        } else if (currentItem == 2) {
            BirthdayCallback callback3 = CreateSchedulesActivity.getBirthdayFragment(this.activity).buildCallback();
            if (b.j.i.a((CharSequence) callback3.getName())) {
                ToastUtils.show$default((Context) this.activity, "请输入姓名", 0, 4, null);
                return;
            }
            // A holder rather than a local, so the start date settled below is what
            // BirthdayInsertSubscriber reads when it runs.
            b.f.b.q startRef = new b.f.b.q();
            // The birthday must split into at least three numeric parts and the remind time into
            // at least two. Fewer parts or a non-number throws here, on the click.
            List dateParts = b.j.i.b((CharSequence) callback3.getBirthday(), new String[]{"-"}, false, 0, 6, null);
            List timeParts = b.j.i.b((CharSequence) callback3.getRemindTime(), new String[]{":"}, false, 0, 6, null);
            // Example: "1990-05-20" and "08:30" give month 5, day 20, 08:30 in the larger of new
            // org.a.a.b_2().c() and 1990.
            startRef.a = new org.a.a.b_2(Math.max(new org.a.a.b_2().c(), Integer.parseInt((String) dateParts.get(0))), Integer.parseInt((String) dateParts.get(1)), Integer.parseInt((String) dateParts.get(2)), Integer.parseInt((String) timeParts.get(0)), Integer.parseInt((String) timeParts.get(1)), 0, 0);
            // When isBeforeToday returns false for the built date, it moves one year later.
            if (!DateUtil.INSTANCE.isBeforeToday(((org.a.a.b_2) startRef.a).c(), ((org.a.a.b_2) startRef.a).e(), ((org.a.a.b_2) startRef.a).f())) {
                org.a.a.b_2 plusYears = ((org.a.a.b_2) startRef.a).a(1);
                b.f.b.j.a(plusYears, "start.plusYears(1)");
                startRef.a = plusYears;
            }
            // The start date must be final in startRef before this chain starts.
            a.a.ab.a((a.a.ae) new BirthdayInsertSubscriber(this, callback3, startRef)).b(a.a.i.a_2.b()).a(a.a.a.b.a_2.a()).a((a.a.d.f) new BirthdaySaveConsumer<>(this), (a.a.d.f) BirthdayErrorConsumer.INSTANCE);
        } else if (currentItem == 3) {
            MemoryCallback callback4 = CreateSchedulesActivity.getMemorialDayFragment(this.activity).buildCallback();
            if (b.j.i.a((CharSequence) callback4.getContent())) {
                ToastUtils.show$default((Context) this.activity, "请输入纪念日内容", 0, 4, null);
                return;
            }
            long remindTime = callback4.getRemindTime();
            // A date already passed moves to the same day next year
            if (callback4.getRemindTime() <= System.currentTimeMillis()) {
                remindTime = new org.a.a.b_2(callback4.getRemindTime()).a(1).a();
            }
            // The adjusted remindTime, not the callback's, is what both the calendar event and the
            // database row get.
            a.a.ab.a((a.a.ae) new MemoryInsertSubscriber(this, callback4, remindTime)).b(a.a.i.a_2.b()).a(a.a.a.b.a_2.a()).a((a.a.d.f) new MemorySaveConsumer<>(this), (a.a.d.f) MemoryErrorConsumer.INSTANCE);
        }
    }
}
