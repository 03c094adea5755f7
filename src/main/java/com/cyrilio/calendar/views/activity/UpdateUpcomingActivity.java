/*
 * Edit screen for one upcoming item passed in the launching intent. initActivity copies its
 * importance, alarm flag and reminder time into fields and fills the text input and reminder
 * label. It shows the clear-reminder icon only when an alarm exists and styles the importance row.
 * setListener wires five click targets. Static accessors expose the fields and one redraw method
 * to other classes in the package. The date picker is built lazily on the first getTimePicker call
 * and opens on the current time.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.CalendarUpcoming;
import com.cyrilio.calendar.util.CalendarUtils;
import com.cyrilio.calendar.util.ViewExtensionsKt;
import com.dallaza.base.android.kotlin.baseviews.BaseActivity;

import java.util.Calendar;
import java.util.HashMap;

/**
 * 更新「即将到来」的详情
 */
public final class UpdateUpcomingActivity extends BaseActivity {
    public static final UpdateUpcomingNavigator Companion = new UpdateUpcomingNavigator(null);
    private CalendarUpcoming mUpcoming;
    /**
     * Starts at -1 until initActivity replaces it with the stored reminder time. setRemindTime
     * changes only this field and leaves the label and clear icon as they are.
     */
    private long remindTime = -1L;
    /**
     * Both flags default to false and are overwritten from the record in initActivity.
     */
    private boolean remindEnabled;
    private boolean important;
    /**
     * Id-to-view cache for findCachedView, created lazily and never cleared.
     */
    private HashMap viewCache;
    /**
     * Lazy delegate: UpdateUpcomingRepositoryProvider runs once, on the first getTimePicker call,
     * and its result is reused after that.
     */
    private final Lazy timePicker$delegate = LazyKt.lazy((Function0)(new UpdateUpcomingRepositoryProvider(this)));

    /**
     * Throws UninitializedPropertyAccessException until initActivity has stored the item.
     */
    public static final CalendarUpcoming getUpcoming(UpdateUpcomingActivity $this) {
        CalendarUpcoming upcoming = $this.mUpcoming;
        if (upcoming == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUpcoming");
        }

        return upcoming;
    }

    /**
     * Plain field accessors for package classes. Only importance has a refresh method here, and
     * nothing in this class redraws the reminder label or clear icon after initActivity.
     */
    public static final void setRemindTime(UpdateUpcomingActivity $this, long remindTime) {
        $this.remindTime = remindTime;
    }

    public static final void setRemindEnabled(UpdateUpcomingActivity $this, boolean remindEnabled) {
        $this.remindEnabled = remindEnabled;
    }

    public static final void setImportant(UpdateUpcomingActivity $this, boolean important) {
        $this.important = important;
    }

    public static final boolean isRemindEnabled(UpdateUpcomingActivity $this) {
        return $this.remindEnabled;
    }

    public static final boolean isImportant(UpdateUpcomingActivity $this) {
        return $this.important;
    }

    public static final long getRemindTime(UpdateUpcomingActivity $this) {
        return $this.remindTime;
    }

    public static final void refreshImportant(UpdateUpcomingActivity $this) {
        $this.updateImportantView();
    }
    private final com.bigkoo.pickerview.view.TimePickerView getTimePicker() {
        Lazy timePicker = this.timePicker$delegate;
        return (com.bigkoo.pickerview.view.TimePickerView) timePicker.getValue();
    }

    public static final com.bigkoo.pickerview.view.TimePickerView getPicker(UpdateUpcomingActivity $this) {
        return $this.getTimePicker();
    }

    /**
     * Builds a new picker on every call, unlike getPicker, which returns the lazily cached one.
     */
    public static final com.bigkoo.pickerview.view.TimePickerView createPicker(UpdateUpcomingActivity $this) {
        return $this.createTimePicker();
    }

    /**
     * Two fixed styles chosen by important, each setting both the label colour and the icon image.
     */
    private final void updateImportantView() {
        if (important) {
            ((TextView) findCachedView(R.id.update_important_state_text)).setTextColor(getResources().getColor(2131099708));
            ((ImageView) findCachedView(R.id.update_important_state_img)).setImageResource(2131231061);
        } else {
            ((TextView) findCachedView(R.id.update_important_state_text)).setTextColor(getResources().getColor(2131099697));
            ((ImageView) findCachedView(R.id.update_important_state_img)).setImageResource(2131231060);
        }
    }

    private final com.bigkoo.pickerview.view.TimePickerView createTimePicker() {
        // Unlike the memorial-day screen, the initial selection is left at the current time, so
        // the stored remindTime is not preselected.
        Calendar selectedCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        // Zero-based months make the range run from the first day of 1901 to the last day of 2099.
        startCalendar.set(1901, 0, 1);
        endCalendar.set(2099, 11, 31);
        // Columns for year, month, day, hour and minute only. Outside taps do not dismiss the
        // picker. Picks go to UpcomingDatePickListener, and UpcomingPickerSetup receives the
        // inflated custom layout.
        com.bigkoo.pickerview.view.TimePickerView timePicker = (new TimePickerBuilder((Context)this, (com.bigkoo.pickerview.listener.OnTimeSelectListener)(new UpcomingDatePickListener(this)))).setDate(selectedCalendar).setRangDate(startCalendar, endCalendar).setLayoutRes(2131493005, (com.bigkoo.pickerview.listener.CustomListener)(new UpcomingPickerSetup(this))).setType(new boolean[]{true, true, true, true, true, false}).setOutSideCancelable(false).isCenterLabel(false).setDividerColor(-7829368).build();
        Intrinsics.checkExpressionValueIsNotNull(timePicker, "TimePickerBuilder(this@U…RAY)\n            .build()");
        return timePicker;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The item arrives as a Parcelable extra under com.calendar.upcoming_update. A missing
        // extra throws at the null check, and a wrong type throws at the cast.
        Parcelable upcomingExtra = this.getIntent().getParcelableExtra("com.calendar.upcoming_update");
        Intrinsics.checkExpressionValueIsNotNull(upcomingExtra, "intent.getParcelableExtra(UPCOMING)");
        this.mUpcoming = (CalendarUpcoming)upcomingExtra;
        CalendarUpcoming upcoming = this.mUpcoming;
        if (upcoming == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUpcoming");
        }

        // The record's values are copied into fields so later edits change these copies rather
        // than the record.
        important = upcoming.isImportant();
        upcoming = this.mUpcoming;
        if (upcoming == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUpcoming");
        }

        remindEnabled = upcoming.getHasAlarm();
        upcoming = this.mUpcoming;
        if (upcoming == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUpcoming");
        }

        remindTime = upcoming.getRemindTime();
        EditText upcomingInput = (EditText) this.findCachedView(R.id.update_upcoming_input);
        upcoming = this.mUpcoming;
        if (upcoming == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUpcoming");
        }

        upcomingInput.setText((CharSequence)upcoming.getUpcomingContent());
        TextView remindTimeView = (TextView) this.findCachedView(R.id.update_upcoming_remind_time);
        Intrinsics.checkExpressionValueIsNotNull(remindTimeView, "update_upcoming_remind_time");
        upcoming = this.mUpcoming;
        if (upcoming == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUpcoming");
        }

        // With an alarm, the label shows remindTime through CalendarUtils.formatTimestamp. Without
        // one it shows a fixed string resource, though remindTime is still kept in the field.
        remindTimeView.setText((CharSequence)(upcoming.getHasAlarm() ? CalendarUtils.formatTimestamp(CalendarUtils.INSTANCE, null, this.remindTime, null, 5, null) : getResources().getString(2131558503)));
        ImageView clearRemind = (ImageView) this.findCachedView(R.id.update_clear_remind);
        Intrinsics.checkExpressionValueIsNotNull(clearRemind, "update_clear_remind");
        View clearRemindView = (View)clearRemind;
        upcoming = this.mUpcoming;
        if (upcoming == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUpcoming");
        }

        // The clear icon is visible exactly when the item has an alarm, which matches the label
        // branch above.
        ViewExtensionsKt.setVisible(clearRemindView, upcoming.getHasAlarm());
        // This runs after important is loaded, so the row reflects the item.
        this.updateImportantView();
    }

    @Override
    protected int getLayoutId() {
        return 2131492907;
    }

    /**
     * Each id is looked up once and then served from viewCache. A null result reads back as null,
     * so a missing view is searched for again each time.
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
     * Wires cancel, save, the importance row, the reminder row and the clear icon, and passes each
     * handler this activity.
     */
    @Override
    protected void setListener() {
        ((TextView) this.findCachedView(R.id.cancel_update)).setOnClickListener((View.OnClickListener)(new UpdateUpcomingCloseListener(this)));
        ((TextView) this.findCachedView(R.id.save_update)).setOnClickListener((View.OnClickListener)(new UpdateUpcomingSaveListener(this)));
        ((LinearLayout) this.findCachedView(R.id.update_important_state)).setOnClickListener((View.OnClickListener)(new UpdateUpcomingRemindToggleListener(this)));
        ((LinearLayout) this.findCachedView(R.id.update_upcoming_remind)).setOnClickListener((View.OnClickListener)(new UpdateUpcomingKeyboardHideListener(this)));
        ((ImageView) this.findCachedView(R.id.update_clear_remind)).setOnClickListener((View.OnClickListener)(new UpdateUpcomingRemindResetListener(this)));
    }

}
