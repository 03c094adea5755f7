/*
 * Builds the form for a new memorial day. initViews takes year, month and day from the fragment
 * arguments and hour and minute from half an hour after now, stores the result in date and shows
 * it in memory_remind_time. One lazily built picker edits date and time together, starting from
 * date. The static access$ methods let code outside the class read and write date and the two
 * reminder flags. buildCallback packages the typed name, date's millisecond timestamp and both
 * flags.
 */
package com.cyrilio.calendar.views.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.entity.MemoryCallback;
import com.cyrilio.calendar.util.CalendarUtils;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

import java.util.Calendar;
import java.util.HashMap;

/**
 * 创建纪念日页面
 */
public final class CreateMemorialDayFragment extends BaseFragment {

    /**
     * Builds its picker on first use, and that build reads date, so it must come after initViews.
     */
    private Lazy datePicker;

    private final TimePickerView getDatePicker() {
        Lazy lazy = datePicker;
        TimePickerView datePicker = (TimePickerView) lazy.getValue();
        return datePicker;
    }

    /**
     * Builds a picker with year, month, day, hour and minute columns, with seconds hidden, in the
     * range 1901 to 2099. It reuses the dialog_birthday_remind_time layout, with
     * MemorialDayDialogViewInitializer setting up its views.
     */
    private final TimePickerView createDatePicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();

        DateTime dateTime = this.date;
        DateTime date = this.date;
        DateTime date2 = this.date;
        DateTime date3 = this.date;
        DateTime date4 = this.date;
        // Joda months are 1 to 12 and Calendar months 0 to 11, so month 3 becomes 2.
        startDate.set(date.getYear(), date2.getMonthOfYear() - 1, date3.getDayOfMonth(), date4.getHourOfDay(), dateTime.getMinuteOfHour());
        minDate.set(1901, 0, 1);
        maxDate.set(2099, 11, 31);

        TimePickerView datePicker = (new TimePickerBuilder(getActivity(), new MemorialDayDatePickListener(this))).setDate(startDate).setRangDate(minDate, maxDate).setLayoutRes(R.layout.dialog_birthday_remind_time, new MemorialDayDialogViewInitializer(this)).setType(new boolean[]{true, true, true, true, true, false}).setOutSideCancelable(false).isCenterLabel(false).setDividerColor(-7829368).build();
        Intrinsics.checkExpressionValueIsNotNull((Object) datePicker, "TimePickerBuilder(activi\u2026RAY)\n            .build()");
        return datePicker;
    }

    /**
     * Caches views by id in the same way as other fragments. With no fragment view it returns null
     * and stores nothing.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }

        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);

            _$_findViewCache.put(i, view);
        }

        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    public static final CreateMemorialDayFragmentFactory Companion = new CreateMemorialDayFragmentFactory(null);
    /**
     * Both flags start on, and buildCallback passes their current values.
     */
    private boolean needRemindMemory = true;
    private boolean needMemoryRecurrence = true;
    /**
     * Set in initViews. access$getDate throws if it is read before then.
     */
    private DateTime date;
    private HashMap _$_findViewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_memorial_day;
    }

    /**
     * Attaches click listeners to the time text and the two toggle texts, passing this fragment to
     * each. The fragment view must exist for the lookups to succeed.
     */
    @Override
    protected void afterInit() {
        ((TextView) _$_findCachedViewById(R.id.memory_remind_time)).setOnClickListener(new MemorialDayConfirmClick(this));

        ((TextView) _$_findCachedViewById(R.id.need_remind_memory)).setOnClickListener(new MemorialDayRemindToggle(this));

        ((TextView) _$_findCachedViewById(R.id.need_memory_recurrence)).setOnClickListener(new MemorialDayRecurrenceToggle(this));
    }

    @Override
    protected void initViews(Bundle bundle) {
        // Missing arguments throw. An absent key reads as 0, which the DateTime constructor below
        // rejects as a month or day.
        Bundle arguments = getArguments();
        if (arguments == null) {
            Intrinsics.throwNpe();
        }
        int i = arguments.getInt("com.calendar.schedule_year");
        Bundle arguments2 = getArguments();
        if (arguments2 == null) {
            Intrinsics.throwNpe();
        }
        int i2 = arguments2.getInt("com.calendar.schedule_month");
        Bundle arguments3 = getArguments();
        if (arguments3 == null) {
            Intrinsics.throwNpe();
        }
        int i3 = arguments3.getInt("com.calendar.schedule_day");
        // At 10:40 the reminder becomes 11:10. At 23:45, plusMinutes rolls over to 00:15 the next
        // day, but only hour 0 and minute 15 are kept, so the target date itself does not move.
        DateTime remindHour = (new DateTime()).plusMinutes(30);
        Intrinsics.checkExpressionValueIsNotNull((Object) remindHour, "remindHour");
        int h = remindHour.getHourOfDay();
        int i4 = remindHour.getMinuteOfHour();
        // Joda throws here on a month outside 1 to 12 or a day the month does not have.
        this.date = new DateTime(i, i2, i3, h, i4);

        TextView remindTimeText = (TextView) _$_findCachedViewById(R.id.memory_remind_time);
        Intrinsics.checkExpressionValueIsNotNull((Object) remindTimeText, "memory_remind_time");
        CalendarUtils calendarUtils = CalendarUtils.INSTANCE;
        DateTime date = this.date;
        if (date == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDate");
        }
        // No pattern is passed, so the text uses the formatter's own default rather than a fixed
        // pattern.
        remindTimeText.setText(CalendarUtils.formatTimestamp(calendarUtils, null, date.getMillis(), null, 5, null));
    }

    /**
     * Reads the name as typed, unchecked and possibly empty, and takes date as epoch milliseconds,
     * including any change written through access$setDate. It throws if the view or date is not
     * yet set.
     */
    public final MemoryCallback buildCallback() {
        EditText memory_input = (EditText) _$_findCachedViewById(R.id.memory_input);
        Intrinsics.checkExpressionValueIsNotNull((Object) memory_input, "memory_input");
        String memoryName = memory_input.getText().toString();

        DateTime date = this.date;
        if (date == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDate");
        }

        long timestamp = date.getMillis();
        boolean z = this.needRemindMemory;
        boolean z2 = this.needMemoryRecurrence;
        return new MemoryCallback(memoryName, timestamp, z, z2);
    }

    /**
     * Clears the cache because its views belong to the destroyed layout. A recreated view would
     * otherwise be given the old views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public static final TimePickerView access$getDatePickerOf(CreateMemorialDayFragment receiver) {
        TimePickerView datePicker = receiver.getDatePicker();
        return datePicker;
    }

    public static final void access$setDate(CreateMemorialDayFragment receiver, DateTime date) {
        receiver.date = date;
    }

    public static final void access$setNeedRemindMemory(CreateMemorialDayFragment receiver, boolean z) {
        receiver.needRemindMemory = z;
    }

    public static final void access$setNeedMemoryRecurrence(CreateMemorialDayFragment receiver, boolean z) {
        receiver.needMemoryRecurrence = z;
    }

    public static final boolean access$getNeedRemindMemory(CreateMemorialDayFragment receiver) {
        boolean z = receiver.needRemindMemory;
        return z;
    }

    public static final boolean access$getNeedMemoryRecurrence(CreateMemorialDayFragment receiver) {
        boolean z = receiver.needMemoryRecurrence;
        return z;
    }

    public static final DateTime access$getDate(CreateMemorialDayFragment receiver) {
        DateTime dateTime = receiver.date;
        if (dateTime == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDate");
        }
        return dateTime;
    }

    /**
     * Builds a new picker on every call, while access$getDatePickerOf returns the single lazy one.
     */
    public static final TimePickerView access$createDatePickerOf(CreateMemorialDayFragment receiver) {
        TimePickerView createDatePicker = receiver.createDatePicker();
        return createDatePicker;
    }

    /**
     * Only the Lazy wrapper is created here. The picker is built on first access.
     */
    public CreateMemorialDayFragment() {
        this.datePicker = LazyKt.lazy((Function0)new MemorialDayLazyGetter(this));
    }

}
