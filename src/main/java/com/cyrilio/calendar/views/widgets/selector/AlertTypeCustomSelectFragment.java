/*
 * Lets the user build a custom advance-notice time from three wheels: days 0–364, hours 0–23 and
 * minutes 0–59. initViews fills the wheels, starts them at 0 days, 0 hours and 1 minute, and shows
 * the summary text. afterInit then attaches one listener per wheel plus cancel and save click
 * handlers. The listeners read and write the three indices through the static accessors and call
 * refreshResultText, which maps the indices back to labels.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.cyrilio.calendar.R;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 提醒自定义界面
 */
public final class AlertTypeCustomSelectFragment extends BaseFragment {

    /**
     * These are indices into the wheel adapters; for example index 5 on the day wheel is the label
     * "5天".
     */
    private int selectedDay;
    private int selectedHour;
    private int selectedMinute;

    // Accessors used by the wheel and save listeners of this package.
    public static int getSelectedDay(AlertTypeCustomSelectFragment fragment) { return fragment.selectedDay; }
    public static int getSelectedHour(AlertTypeCustomSelectFragment fragment) { return fragment.selectedHour; }
    public static int getSelectedMinute(AlertTypeCustomSelectFragment fragment) { return fragment.selectedMinute; }
    public static void setSelectedDay(AlertTypeCustomSelectFragment fragment, int day) { fragment.selectedDay = day; }
    public static void setSelectedHour(AlertTypeCustomSelectFragment fragment, int hour) { fragment.selectedHour = hour; }
    public static void setSelectedMinute(AlertTypeCustomSelectFragment fragment, int minute) { fragment.selectedMinute = minute; }
    /**
     * Static bridge so listener classes can redraw the summary after changing an index.
     */
    public static void refreshResultText(AlertTypeCustomSelectFragment fragment) { fragment.updateResultText(); }

    @SuppressLint("SetTextI18n")
    private void updateResultText() {
        View root = getView();
        TextView select_result = (TextView) root.findViewById(R.id.select_result);
        WheelView day_selector = (WheelView) root.findViewById(R.id.day_selector);
        // Reads the label at the stored index, so each index must stay within its wheel's list
        // size.
        String day = String.valueOf(day_selector.getAdapter().getItem(selectedDay));
        WheelView hour_selector = (WheelView) root.findViewById(R.id.hour_selector);
        String hour = String.valueOf(hour_selector.getAdapter().getItem(selectedHour));
        WheelView minute_selector = (WheelView) root.findViewById(R.id.minute_selector);
        String minute = String.valueOf(minute_selector.getAdapter().getItem(selectedMinute));
        // Example: indices 2, 3 and 15 produce the prefix followed by "2天3时15分".
        select_result.setText("提前" + day + hour + minute);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        List<String> dayList = new ArrayList<>();
        List<String> hourList = new ArrayList<>();
        List<String> minuteList = new ArrayList<>();

        // Each label is its number plus a unit suffix, so a wheel index equals the number it
        // displays.
        for (int i = 0; i < 365; i++ ) {
            dayList.add(i + "天");
        }
        for (int i = 0; i < 24; i++) {
            hourList.add(i + "时");
        }
        for (int i = 0; i < 60; i++) {
            minuteList.add(i + "分");
        }

        View root = getView();
        WheelView day_selector = (WheelView) root.findViewById(R.id.day_selector);
        day_selector.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(dayList));
        day_selector.setCurrentItem(0);
        selectedDay = 0;
        WheelView hour_selector = (WheelView) root.findViewById(R.id.hour_selector);
        hour_selector.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(hourList));
        hour_selector.setCurrentItem(0);
        selectedHour = 0;
        WheelView minute_selector = (WheelView) root.findViewById(R.id.minute_selector);
        minute_selector.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(minuteList));
        // The minute wheel starts at index 1, giving a default of 1 minute; the field is set by
        // hand to stay in step with the wheel.
        minute_selector.setCurrentItem(1);
        selectedMinute = 1;

        // Draws the summary for the default positions.
        updateResultText();
    }

    /**
     * default layout
     */
    @Override
    protected int getLayoutId() {
        return 2131492936;
    }

    /**
     * do something after basic operation
     */
    @Override
    protected void afterInit() {
        View root = getView();
        ((WheelView) root.findViewById(R.id.day_selector)).setOnItemSelectedListener(new DayOfYearWheelListener(this));
        ((WheelView) root.findViewById(R.id.hour_selector)).setOnItemSelectedListener(new HourWheelListener(this));
        ((WheelView) root.findViewById(R.id.minute_selector)).setOnItemSelectedListener(new MinuteWheelListener(this));
        ((TextView) root.findViewById(R.id.alert_cancel_pick)).setOnClickListener(ClearClickListener.INSTANCE);
        ((TextView) root.findViewById(R.id.alert_ensure_pick)).setOnClickListener(new SaveCustomClickListener(this));
    }

}
