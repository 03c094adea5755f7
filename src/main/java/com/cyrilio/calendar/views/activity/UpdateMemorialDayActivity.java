/*
 * Edit screen for one memorial-day record passed in the launching intent. initActivity loads the
 * record and derives a minute-precise reminder DateTime and two toggle flags from it. It then
 * fills the text input, the time label and both toggles, while setListener wires five click
 * targets. Static accessors expose the private fields and redraw methods to other classes in the
 * package. Setting a flag through them changes only the field, and the matching refresh call
 * restyles its view. The date picker is built from mDate, so building it only works after
 * initActivity has stored that value.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.CalendarMemory;
import com.cyrilio.calendar.util.CalendarUtils;
import com.dallaza.base.android.kotlin.baseviews.BaseActivity;

import org.joda.time.DateTime;

import java.util.Calendar;
import java.util.HashMap;

/**
 * 保存纪念日详情
 */
public final class UpdateMemorialDayActivity extends BaseActivity {
    public static final MemorialDayNavigator Companion = new MemorialDayNavigator(null);
    /**
     * Id-to-view cache for findCachedView. It is created on the first lookup and never cleared.
     */
    private HashMap viewCache;
    private CalendarMemory mMemory;
    private DateTime mDate;
    /**
     * Both flags start true, but initActivity overwrites them from the record's needAlarm and
     * needRecurrence values.
     */
    private boolean remindMemory = true;
    private boolean memoryRecurrence = true;

    /**
     * Kotlin lazy delegate: the MemorialDayPickerHelperProvider function runs on the first
     * getTimePicker call only, and later calls return that same picker.
     */
    private final Lazy timePicker$delegate = LazyKt.lazy((Function0)(new MemorialDayPickerHelperProvider(this)));
    /**
     * Static accessors taking an explicit $this let other classes in the package reach private
     * state. A set call only stores the value, so the toggle keeps its old look until the matching
     * refresh method runs.
     */
    public static final boolean isRemindMemory(UpdateMemorialDayActivity $this) {
        return $this.remindMemory;
    }

    public static final void setRemindMemory(UpdateMemorialDayActivity $this, boolean remindMemory) {
        $this.remindMemory = remindMemory;
    }

    public static final void refreshRemindMemory(UpdateMemorialDayActivity $this) {
        $this.updateRemindView();
    }

    public static final boolean isMemoryRecurrence(UpdateMemorialDayActivity $this) {
        return $this.memoryRecurrence;
    }

    public static final void setMemoryRecurrence(UpdateMemorialDayActivity $this, boolean memoryRecurrence) {
        $this.memoryRecurrence = memoryRecurrence;
    }

    public static final void refreshMemoryRecurrence(UpdateMemorialDayActivity $this) {
        $this.updateRecurrenceView();
    }


    /**
     * Throws UninitializedPropertyAccessException until initActivity has stored the record.
     * getDate below does the same for mDate.
     */
    public static final CalendarMemory getMemory(UpdateMemorialDayActivity $this) {
        CalendarMemory memory = $this.mMemory;
        if (memory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMemory");
        }

        return memory;
    }

    private final com.bigkoo.pickerview.view.TimePickerView getTimePicker() {
        Lazy timePicker = this.timePicker$delegate;
        return (com.bigkoo.pickerview.view.TimePickerView) timePicker.getValue();
    }

    public static final com.bigkoo.pickerview.view.TimePickerView getPicker(UpdateMemorialDayActivity $this) {
        return $this.getTimePicker();
    }

    public static final void setDate(UpdateMemorialDayActivity $this, DateTime date) {
        $this.mDate = date;
    }

    public static final DateTime getDate(UpdateMemorialDayActivity $this) {
        DateTime date = $this.mDate;
        if (date == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDate");
        }
        return date;
    }

    /**
     * Builds a new picker on every call, unlike getPicker, which returns the one cached by the
     * lazy delegate.
     */
    public static final com.bigkoo.pickerview.view.TimePickerView createPicker(UpdateMemorialDayActivity $this) {
        return $this.createTimePicker();
    }

    /**
     * Picks one text colour and background for on and another pair for off. updateRecurrenceView
     * uses the same pairs, so both toggles look alike in each state.
     */
    private final void updateRemindView() {
        if (remindMemory) {
            ((TextView) findCachedView(R.id.update_need_remind_memory)).setTextColor(getResources().getColor(2131099714));
            ((TextView) findCachedView(R.id.update_need_remind_memory)).setBackgroundResource(2131231044);
        } else {
            ((TextView) findCachedView(R.id.update_need_remind_memory)).setTextColor(getResources().getColor(2131099708));
            ((TextView) findCachedView(R.id.update_need_remind_memory)).setBackgroundResource(2131231056);
        }

    }

    private final void updateRecurrenceView() {
        if (memoryRecurrence) {
            ((TextView) findCachedView(R.id.update_need_memory_recurrence)).setTextColor(getResources().getColor(2131099714));
            ((TextView) findCachedView(R.id.update_need_memory_recurrence)).setBackgroundResource(2131231044);
        } else {
            ((TextView) findCachedView(R.id.update_need_memory_recurrence)).setTextColor(getResources().getColor(2131099708));
            ((TextView) findCachedView(R.id.update_need_memory_recurrence)).setBackgroundResource(2131231056);
        }

    }

    private final com.bigkoo.pickerview.view.TimePickerView createTimePicker() {
        Calendar selectedCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();

        // Joda months run 1 to 12 and Calendar months 0 to 11, hence the minus one: Joda month 3
        // becomes Calendar month 2. Every getDate call here throws if mDate is not yet set.
        selectedCalendar.set(getDate(this).getYear(), getDate(this).getMonthOfYear() - 1, getDate(this).getDayOfMonth(), getDate(this).getHourOfDay(), getDate(this).getMinuteOfHour());
        // Calendar months are zero-based, so these bounds run from the first day of 1901 to the
        // last day of 2099.
        startCalendar.set(1901, 0, 1);
        endCalendar.set(2099, 11, 31);
        // The type flags show year, month, day, hour and minute columns and hide seconds. Taps
        // outside do not dismiss the picker. The chosen time goes to MemorialDayDatePickListener,
        // and MemorialDayPickerInitializer receives the inflated custom layout.
        com.bigkoo.pickerview.view.TimePickerView timePicker = (new TimePickerBuilder((Context)this, (com.bigkoo.pickerview.listener.OnTimeSelectListener)(new MemorialDayDatePickListener(this)))).setDate(selectedCalendar).setRangDate(startCalendar, endCalendar).setLayoutRes(2131493005, (com.bigkoo.pickerview.listener.CustomListener)(new MemorialDayPickerInitializer(this))).setType(new boolean[]{true, true, true, true, true, false}).setOutSideCancelable(false).isCenterLabel(false).setDividerColor(-7829368).build();
        Intrinsics.checkExpressionValueIsNotNull(timePicker, "TimePickerBuilder(this@U…RAY)\n            .build()");
        return timePicker;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The record arrives as a Parcelable extra under com.calendar.memory_update. A missing
        // extra throws at the null check, and an extra of another type throws at the cast.
        Parcelable memoryExtra = this.getIntent().getParcelableExtra("com.calendar.memory_update");
        Intrinsics.checkExpressionValueIsNotNull(memoryExtra, "intent.getParcelableExtra(MEMORIAL_DAY)");
        this.mMemory = (CalendarMemory)memoryExtra;
        CalendarMemory memory = this.mMemory;
        if (memory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMemory");
        }

        long remindTime = memory.getRemindTime();

        // remindTime is epoch milliseconds read in the default time zone. Zeroing seconds and
        // milliseconds makes the date minute-precise, so 10:15:42.500 becomes 10:15:00.000.
        DateTime date = (new DateTime(remindTime)).withSecondOfMinute(0).withMillisOfSecond(0);
        Intrinsics.checkExpressionValueIsNotNull(date, "DateTime(mMemory.remindT…(0).withMillisOfSecond(0)");
        this.mDate = date;
        memory = this.mMemory;
        if (memory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMemory");
        }

        // The flags are copied into fields. setRemindMemory and setMemoryRecurrence later change
        // these copies, not the record.
        remindMemory = memory.getNeedAlarm();
        memory = this.mMemory;
        if (memory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMemory");
        }

        memoryRecurrence = memory.getNeedRecurrence();
        EditText memoryInput = (EditText) this.findCachedView(R.id.update_memory_input);
        memory = this.mMemory;
        if (memory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMemory");
        }

        memoryInput.setText((CharSequence)memory.getMemorialContent());
        TextView remindTimeView = (TextView) this.findCachedView(R.id.update_memory_remind_time);
        Intrinsics.checkExpressionValueIsNotNull(remindTimeView, "update_memory_remind_time");
        CalendarUtils calendarUtils = CalendarUtils.INSTANCE;
        date = this.mDate;
        if (date == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDate");
        }

        // The label is built from mDate rather than the raw remindTime, so it already has seconds
        // dropped.
        remindTimeView.setText((CharSequence)CalendarUtils.formatDate(calendarUtils, null, date.toDate(), null, 5, null));
        // These run only after both flags are loaded, so the toggles show the record's values
        // instead of the true defaults.
        this.updateRemindView();
        this.updateRecurrenceView();
    }

    @Override
    protected int getLayoutId() {
        return 2131492905;
    }

    /**
     * Each id is looked up once with findViewById and then served from viewCache. A null result is
     * stored too but reads back as null, so a missing view is searched for again on every call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Registers five click handlers, on the remind-time label, the two toggles, cancel and save,
     * and passes each one this activity.
     */
    @Override
    protected void setListener() {
        ((TextView) this.findCachedView(R.id.update_memory_remind_time)).setOnClickListener((View.OnClickListener)(new MemorialDayCloseKeyboardClickListener(this)));
        ((TextView) this.findCachedView(R.id.update_need_remind_memory)).setOnClickListener((View.OnClickListener)(new MemorialDayRemindToggleClickListener(this)));
        ((TextView) this.findCachedView(R.id.update_need_memory_recurrence)).setOnClickListener((View.OnClickListener)(new MemorialDayRepeatToggleClickListener(this)));
        ((TextView) this.findCachedView(R.id.cancel_update)).setOnClickListener((View.OnClickListener)(new MemorialDayFinishClickListener(this)));
        ((TextView) this.findCachedView(R.id.save_update)).setOnClickListener((View.OnClickListener)(new MemorialDaySaveClickListener(this)));
    }



}
