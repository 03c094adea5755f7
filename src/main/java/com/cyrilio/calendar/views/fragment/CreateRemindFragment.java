/*
 * Collects the inputs for a new reminder and packages them into a RemindCallback when
 * buildCallback is called: title, remarks, location, time, alert settings and region. initViews
 * turns the year, month and day from the arguments into the date field and the default reminder
 * time, fills the labels with defaults and sizes the two selector popups. afterInit then attaches
 * click and dismiss listeners to the labels, pickers and selectors. Outside listener classes
 * change the private state through the static accessors. The two time pickers and two selectors
 * are each created lazily on first use and reused after that, and findCachedView remembers view
 * lookups until onDestroyView clears them.
 */
package com.cyrilio.calendar.views.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.entity.RemindCallback;
import com.cyrilio.calendar.util.CalendarUtils;
import com.cyrilio.calendar.views.widgets.selector.AlertFrequencySelector;
import com.cyrilio.calendar.views.widgets.selector.AlertTypeSelector;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;
import com.dallaza.base.android.kotlin.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

/**
 * 新建提醒内容界面
 */
@SuppressLint("SetTextI18n")
public final class CreateRemindFragment extends BaseFragment {

    /**
     * Both selector factories are provider singletons that take no reference to this fragment,
     * unlike the picker getters below.
     */
    private final Lazy typeSelectorLazy = LazyKt.lazy(
            (Function0) AlertTypeSelectorProvider.INSTANCE);

    private final Lazy frequencySelectorLazy = LazyKt.lazy(
            (Function0) AlertFrequencySelectorProvider.INSTANCE);

    /**
     * Kotlin Lazy creates the picker on the first getValue call and returns the same instance
     * afterwards; the getter object keeps a reference to this fragment.
     */
    private final Lazy startPickerLazy = LazyKt.lazy(
            (Function0) new RemindLazyGetterF(this));

    private final Lazy endPickerLazy = LazyKt.lazy(
            (Function0) new RemindLazyGetter(this));

    public static final RemindFragmentFactory Companion = new RemindFragmentFactory(null);

    /**
     * Maps view ids to looked-up views; it is created on the first findCachedView call and emptied
     * in onDestroyView.
     */
    private HashMap viewCache;

    /**
     * Day of the reminder, built in initViews; both picker builders read it and throw if it is
     * still null.
     */
    private DateTime date;

    /**
     * Reminder instant in epoch milliseconds, passed as-is into the callback.
     */
    private long remindTime;

    /**
     * buildCallback joins these two into one region string; both start empty, so an untouched form
     * yields an empty region.
     */
    private String remindRegion = "";
    private String remindDetail = "";

    /**
     * Starts empty; initViews replaces it with a one-element list holding 0.
     */
    private ArrayList<Long> alertTimes;
    private boolean alertEnabled;
    private RecurrenceEndType frequency = RecurrenceEndType.NEVER_STOP;

    public CreateRemindFragment() {
        // Next hour from now with seconds and milliseconds zeroed, e.g. 14:37:22.500 gives
        // 15:37:00.000; initViews later overwrites this with a time on the argument day.
        DateTime nextHour = new DateTime().plusHours(1).withSecondOfMinute(0).withMillisOfSecond(0);
        remindTime = nextHour.getMillis();
        alertTimes = new ArrayList<>();
        alertEnabled = true;
    }

    /**
     * Reads the three text inputs through findCachedView, so it only works while the view exists;
     * a missing view fails the not-null checks.
     */
    public final RemindCallback buildCallback() {
        EditText titleInput = (EditText) findCachedView(R.id.remind_title);
        Intrinsics.checkExpressionValueIsNotNull(titleInput, "remind_title");
        Editable titleText = titleInput.getText();
        Intrinsics.checkExpressionValueIsNotNull(titleText, "remind_title.text");
        String title;
        // An empty title falls back to the fixed default text rather than an empty string.
        if (titleText.length() > 0) {
            EditText input = (EditText) findCachedView(R.id.remind_title);
            Intrinsics.checkExpressionValueIsNotNull(input, "remind_title");
            title = input.getText().toString();
        } else {
            title = "无标题";
        }

        EditText remarksInput = (EditText) findCachedView(R.id.remind_remarks);
        Intrinsics.checkExpressionValueIsNotNull(remarksInput, "remind_remarks");
        String remarks = remarksInput.getText().toString();
        long remindTime = this.remindTime;
        boolean alertEnabled = this.alertEnabled;
        ArrayList alertTimes = this.alertTimes;
        String region;
        String detail = remindDetail;
        CharSequence detailChars = (CharSequence) detail;
        // Region and detail are joined with no separator, e.g. region "A" and detail "B" give
        // "AB"; an empty detail leaves the region unchanged.
        if (detailChars.length() == 0) {
            region = remindRegion;
        } else {
            region = remindRegion + detail;
        }

        EditText locationInput = (EditText) findCachedView(R.id.remind_location);
        Intrinsics.checkExpressionValueIsNotNull(locationInput, "remind_location");
        // The detail local is reused for the location text, which becomes the last constructor
        // argument; the joined region goes in the slot before it.
        detail = locationInput.getText().toString();
        return new RemindCallback(title, remarks, remindTime, alertEnabled, alertTimes, region,
                detail);
    }

    private final AlertTypeSelector getTypeSelector() {
        return (AlertTypeSelector) this.typeSelectorLazy.getValue();
    }

    private final AlertFrequencySelector getFrequencySelector() {
        return (AlertFrequencySelector) this.frequencySelectorLazy.getValue();
    }

    private final TimePickerView getStartPicker() {
        return (TimePickerView) this.startPickerLazy.getValue();
    }

    private final TimePickerView getEndPicker() {
        return (TimePickerView) this.endPickerLazy.getValue();
    }

    /**
     * The picker's initial position comes from date, not from remindTime.
     */
    private final TimePickerView buildStartPicker() {
        Calendar psCal = Calendar.getInstance();
        Calendar pStart = Calendar.getInstance();
        Calendar pEnd = Calendar.getInstance();
        DateTime remindDate = this.date;

        if (remindDate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDate");
        }

        // Joda months run 1 to 12 and Calendar months 0 to 11, hence the minus one: Joda month 3
        // becomes Calendar month 2.
        psCal.set(remindDate.getYear(),
                this.date.getMonthOfYear() - 1,
                this.date.getDayOfMonth(),
                this.date.getHourOfDay(),
                this.date.getMinuteOfHour());
        // 构建时间选择起始结束的时间范围
        pStart.set(1901, 0, 1);
        // Calendar month 11 is December, so the selectable range covers the years 1901 through
        // 2099 in full.
        pEnd.set(2099, 11, 31);
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Context context = (Context) activity;

        OnTimeSelectListener timeSelectListener = (OnTimeSelectListener) (new RemindTimePickListener(this));
        // The flags follow the picker library's year, month, day, hour, minute, second order, so
        // only seconds are hidden; setOutSideCancelable(false) stops taps outside the picker from
        // dismissing it.
        return new TimePickerBuilder(context, timeSelectListener).setDate(psCal).setRangDate(pStart, pEnd).setLayoutRes(2131493005,
                (CustomListener) (new RemindPickerSetup(this))).setType(new boolean[]{true, true, true, true,
                true, false}).setOutSideCancelable(false).isCenterLabel(false).setDividerColor(-7829368).build();
    }

    /**
     * Same setup as buildStartPicker except for the selection listener, the layout and the
     * CustomListener, so a change to range or type must be made in both.
     */
    private final TimePickerView buildEndPicker() {
        Calendar psCal = Calendar.getInstance();
        Calendar pStart = Calendar.getInstance();
        Calendar pEnd = Calendar.getInstance();
        DateTime remindDate = this.date;
        if (remindDate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDate");
        }

        psCal.set(remindDate.getYear(), this.date.getMonthOfYear() - 1, this.date.getDayOfMonth(),
                this.date.getHourOfDay(), this.date.getMinuteOfHour());
        pStart.set(1901, 0, 1);
        pEnd.set(2099, 11, 31);
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Context context = (Context) activity;

        OnTimeSelectListener timeSelectListener = (OnTimeSelectListener) (new RemindEndTimeListener(this));
        return (new TimePickerBuilder(context, timeSelectListener)).setDate(psCal).setRangDate(pStart, pEnd).setLayoutRes(2131493004,
                (CustomListener) (new CustomRemindPickerSetup(this))).setType(new boolean[]{true, true, true,
                true, true, false}).setOutSideCancelable(false).isCenterLabel(false).setDividerColor(-7829368).build();
    }

    // 供监听器类访问私有成员
    public static final TimePickerView startPickerOf(CreateRemindFragment fragment) {
        return fragment.getStartPicker();
    }

    public static final void setRemindTime(CreateRemindFragment fragment, long remindTime) {
        fragment.remindTime = remindTime;
    }

    public static final void setFrequency(CreateRemindFragment fragment, RecurrenceEndType frequency) {
        fragment.frequency = frequency;
    }

    public static final void setRemindRegion(CreateRemindFragment fragment, String remindRegion) {
        fragment.remindRegion = remindRegion;
    }

    public static final void setAlertTimes(CreateRemindFragment fragment, ArrayList alertTimes) {
        fragment.alertTimes = alertTimes;
    }

    public static final void setAlertEnabled(CreateRemindFragment fragment, boolean alertEnabled) {
        fragment.alertEnabled = alertEnabled;
    }

    public static final TimePickerView endPickerOf(CreateRemindFragment fragment) {
        return fragment.getEndPicker();
    }

    public static final void setRemindDetail(CreateRemindFragment fragment, String remindDetail) {
        fragment.remindDetail = remindDetail;
    }

    public static final AlertTypeSelector typeSelectorOf(CreateRemindFragment fragment) {
        return fragment.getTypeSelector();
    }

    public static final AlertFrequencySelector frequencySelectorOf(CreateRemindFragment fragment) {
        return fragment.getFrequencySelector();
    }

    public static final RecurrenceEndType getFrequency(CreateRemindFragment fragment) {
        return fragment.frequency;
    }

    public static final TimePickerView buildStartPickerOf(CreateRemindFragment fragment) {
        return fragment.buildStartPicker();
    }

    public static final TimePickerView buildEndPickerOf(CreateRemindFragment fragment) {
        return fragment.buildEndPicker();
    }

    /**
     * Called from onDestroyView so that views from a destroyed hierarchy are not returned once a
     * new view is created.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Returns null without caching while the fragment has no view. A lookup that finds nothing is
     * stored as null, and because a null entry reads as a miss it is retried on the next call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    protected int getLayoutId() {
        return 2131492941;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        if (arguments == null) {
            Intrinsics.throwNpe();
        }

        int year = arguments.getInt("com.calendar.schedule_year");
        arguments = this.getArguments();
        if (arguments == null) {
            Intrinsics.throwNpe();
        }

        int month = arguments.getInt("com.calendar.schedule_month");
        arguments = this.getArguments();
        if (arguments == null) {
            Intrinsics.throwNpe();
        }

        int day = arguments.getInt("com.calendar.schedule_day");
        DateTime remindHour = new DateTime();
        remindHour = remindHour.plusHours(1);

        int hour = remindHour.getHourOfDay();
        int minute = remindHour.getMinuteOfHour();
        // The month from the arguments goes straight to Joda, so it is expected to be 1-based.
        // Hour and minute come from one hour ahead of now, with seconds zeroed by this
        // constructor: at 14:37 with arguments for day 5, the result is 15:37 on day 5. Near
        // midnight the hour wraps while the day stays the argument day.
        this.date = new DateTime(year, month, day, hour, minute);
        this.remindTime = this.date.getMillis();
        Long[] alertArray = new Long[]{0L};  // alertArray是一个Long类型的数组

        // One alert entry of 0, which matches the default type label set below.
        this.alertTimes = CollectionsKt.arrayListOf(alertArray);
        TextView label = (TextView) this.findCachedView(R.id.remind_time);
        Intrinsics.checkExpressionValueIsNotNull(label, "remind_time");
        // The label is formatted in the fixed Asia/Shanghai zone, while date was built in the
        // device's default zone.
        label.setText((CharSequence) CalendarUtils.formatTimestamp(CalendarUtils.INSTANCE,
                null, this.date.getMillis(), TimeZone.getTimeZone("Asia/Shanghai"), 1, null));
        label = (TextView) this.findCachedView(R.id.remind_type);
        Intrinsics.checkExpressionValueIsNotNull(label, "remind_type");
        label.setText((CharSequence) "正点提醒");
        label = (TextView) this.findCachedView(R.id.remind_freq);
        Intrinsics.checkExpressionValueIsNotNull(label, "remind_freq");
        label.setText((CharSequence) "不重复");
        AlertTypeSelector typeSelector = this.getTypeSelector();
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        // Popup height is two fifths of the screen height, multiplied before dividing; a 1920 px
        // screen gives 768.
        typeSelector.setupPopup(-1, DisplayUtils.getScreenHeight((Context) activity) * 2 / 5, 81, 2131623940);
        AlertFrequencySelector frequencySelector = this.getFrequencySelector();
        activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        frequencySelector.setupPopup(-1, DisplayUtils.getScreenHeight((Context) activity) * 2 / 5, 81, 2131623940);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    protected void afterInit() {
        ((TextView) this.findCachedView(R.id.remind_time)).setOnClickListener((View.OnClickListener) (new RemindTimeClick(this)));
        // getStartPicker creates the start picker here if it is not yet built, which needs date
        // set and an activity attached, so initViews must already have run.
        this.getStartPicker().setOnDismissListener((com.bigkoo.pickerview.listener.OnDismissListener) (new RemindTimeColorReset(this)));
        ((TextView) this.findCachedView(R.id.remind_end_time)).setOnClickListener((View.OnClickListener) (new RemindEndTimeClick(this)));
        this.getEndPicker().setOnDismissListener((com.bigkoo.pickerview.listener.OnDismissListener) (new RemindEndTimeColorReset(this)));
        ((TextView) this.findCachedView(R.id.remind_type)).setOnClickListener((View.OnClickListener) (new RemindTypeClick(this)));
        // The type selector reports chosen alert times through this callback and its dismissal
        // through the next one.
        this.getTypeSelector().setOnTimesSelected((kotlin.jvm.functions.Function1) (new RemindTypeUpdater(this)));
        this.getTypeSelector().setOnDismissCallback((Function0) (new RemindTypeHighlighter(this)));
        ((TextView) this.findCachedView(R.id.remind_freq)).setOnClickListener((View.OnClickListener) (new RemindFreqClickListener(this)));
        this.getFrequencySelector().setCallback((kotlin.jvm.functions.Function3) (new RemindFreqSelectedCallback(this)));
        this.getFrequencySelector().setOnDismissCallback((Function0) (new RemindFreqColorReset(this)));
    }

}
