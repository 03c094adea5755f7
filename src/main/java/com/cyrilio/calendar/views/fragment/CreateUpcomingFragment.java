/*
 * Collects a new to-do item and returns it from buildCallback as an UpcomingCallback: the text
 * input, an important flag, a cleared-reminder flag and a reminder time. initViews puts the
 * default reminder text into its label. afterInit attaches click listeners to the reminder row,
 * the important toggle and the clear button. Those listener classes reach the private state and
 * the lazily created time picker through the static accessors, and findCachedView remembers view
 * lookups until onDestroyView clears them.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.entity.UpcomingCallback;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

import java.util.Calendar;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 新建待办界面
 */
public final class CreateUpcomingFragment extends BaseFragment {

    /**
     * Created on the first getTimePicker call and reused after that.
     */
    private final Lazy timePickerLazy = LazyKt.lazy((Function0) (new UpcomingPickerProvider(this)));

    public static final RemindUtils Companion = new RemindUtils(null);

    private boolean importantState;
    private boolean remindCleared;
    private HashMap viewCache;
    /**
     * Epoch milliseconds of the chosen reminder, or -1 while none has been set through
     * setRemindTimeMillis; buildCallback passes the value on unchanged.
     */
    private long remindTimeMillis = -1L;


    private final TimePickerView getTimePicker() {
        return (TimePickerView) this.timePickerLazy.getValue();
    }

    /**
     * Unlike the reminder screen's pickers, this one opens on the current moment and needs no
     * earlier state, only an attached activity.
     */
    private final TimePickerView buildTimePicker() {
        Calendar remindCal = Calendar.getInstance();
        Calendar pStart = Calendar.getInstance();
        Calendar pEnd = Calendar.getInstance();
        pStart.set(1901, 0, 1);
        // Calendar months are zero-based, so 11 is December and the selectable years run from 1901
        // through 2099.
        pEnd.set(2099, 11, 31);

        Context context = (Context) this.getActivity();
        if (context == null) {
            Intrinsics.throwNpe();
        }

        OnTimeSelectListener timeSelectListener = (OnTimeSelectListener) (new UpcomingDatePickListener(this));
        // The flags hide only the seconds column, and taps outside the picker do not dismiss it.
        return (new TimePickerBuilder(context, timeSelectListener)).setDate(remindCal).setRangDate(pStart, pEnd).setLayoutRes(2131493005,
                (CustomListener) (new UpcomingViewBinder(this))).setType(new boolean[]{true, true, true,
                true, true, false}).setOutSideCancelable(false).isCenterLabel(false).setDividerColor(-7829368).build();
    }

    // 供监听器类访问私有成员
    public static final TimePickerView timePickerOf(CreateUpcomingFragment fragment) {
        return fragment.getTimePicker();
    }

    public static final void setRemindTimeMillis(CreateUpcomingFragment fragment, long remindTimeMillis) {
        fragment.remindTimeMillis = remindTimeMillis;
    }

    public static final void setImportantState(CreateUpcomingFragment fragment, boolean importantState) {
        fragment.importantState = importantState;
    }

    public static final void setRemindCleared(CreateUpcomingFragment fragment, boolean remindCleared) {
        fragment.remindCleared = remindCleared;
    }

    public static final boolean getImportantState(CreateUpcomingFragment fragment) {
        return fragment.importantState;
    }

    public static final TimePickerView buildTimePickerOf(CreateUpcomingFragment fragment) {
        return fragment.buildTimePicker();
    }

    /**
     * Reads the input through findCachedView, so it must be called while the view exists; the
     * title is taken as typed, including empty text.
     */
    public final UpcomingCallback buildCallback() {
        EditText input = (EditText) findCachedView(R.id.upcoming_input);
        Intrinsics.checkExpressionValueIsNotNull(input, "upcoming_input");
        String title = input.getText().toString();
        boolean important = importantState;
        boolean cleared = remindCleared;
        long remindTime = remindTimeMillis;
        return  new UpcomingCallback(title,important,cleared,remindTime);
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Returns null while there is no view; a lookup that found nothing is retried on the next
     * call.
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
        return 2131492942;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        TextView remindTimeText = (TextView) this.findCachedView(R.id.upcoming_remind_time);
        Intrinsics.checkExpressionValueIsNotNull(remindTimeText, "upcoming_remind_time");
        remindTimeText.setText((CharSequence) this.getResources().getString(2131558503));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    protected void afterInit() {
        ((LinearLayout) this.findCachedView(R.id.upcoming_remind)).setOnClickListener((View.OnClickListener) (new UpcomingConfirmClickListener(this)));
        ((LinearLayout) this.findCachedView(R.id.important_state)).setOnClickListener((View.OnClickListener) (new ImportantToggleClickListener(this)));
        ((ImageView) this.findCachedView(R.id.clear_remind)).setOnClickListener((View.OnClickListener) (new ClearRemindClickListener(this)));
    }
}
