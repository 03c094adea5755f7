// Stand-in for the Android-PickerView library, which no registry serves: a small time picker written from the
// app's calls. It shows the layout the app hands it (or a plain one with cancel/confirm) at the bottom of the
// activity, fills the six wheels of its "timepicker" row with the range and date it is given, shows the wheels the
// type asks for and hands the chosen date to the listener on returnData(). Lunar mode is only a flag here: the
// wheels stay solar.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;
import com.cyrilio.calendar.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Builds every wheel and reads the range, date and wheel types once, in the constructor. After
 * that, show() and dismiss() only attach the overlay to the activity's content view and detach it
 * again, and returnData() reads whatever the wheels hold at that moment.
 */
public class TimePickerView {
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] WHEEL_IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final WheelView[] wheels = new WheelView[6];
    private final int[][] values = new int[6][];
    private final FrameLayout overlay;
    private OnDismissListener onDismissListener;
    private boolean lunarCalendar;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar start, Calendar end,
                          int layoutRes, CustomListener customListener, boolean[] type, boolean outSideCancelable,
                          int dividerColor) {
        this.context = context;
        this.listener = listener;
        this.start = start;
        this.end = end;
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setOnClickListener(v -> {
            if (outSideCancelable) {
                dismiss();
            }
        });
        View content;
        if (layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(layoutRes, overlay, false);
            if (customListener != null) {
                customListener.customLayout(content);
            }
            for (int i = 0; i < 6; i++) {
                wheels[i] = content.findViewById(WHEEL_IDS[i]);
            }
        } else {
            content = plainLayout();
        }
        content.setClickable(true);
        overlay.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        for (int i = 0; i < 6; i++) {
            wheels[i].setCyclic(false);
            wheels[i].setDividerColor(dividerColor);
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
        wheels[0].setOnItemSelectedListener(index -> fillMonthsAndDays());
        wheels[1].setOnItemSelectedListener(index -> fill(2, firstDay(), lastDay(), value(2)));
        fill(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), 0);
        fill(3, 0, 23, 0);
        fill(4, 0, 59, 0);
        fill(5, 0, 59, 0);
        setDate(date);
    }

    /** Cancel and confirm above the six wheels, for pickers built without a layout. */
    private View plainLayout() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        cancel.setPadding(pad, pad, pad, pad);
        submit.setPadding(pad, pad, pad, pad);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            wheels[i] = new WheelView(context);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        box.addView(bar);
        box.addView(row);
        return box;
    }

    /** Fills wheel i with from..to (labelled) and selects keep, or the nearest end. */
    private void fill(int i, int from, int to, int keep) {
        int[] v = new int[to - from + 1];
        List<String> items = new ArrayList<>();
        for (int k = 0; k < v.length; k++) {
            v[k] = from + k;
            items.add(v[k] + LABELS[i]);
        }
        values[i] = v;
        wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
        wheels[i].setCurrentItem(Math.max(0, Math.min(v.length - 1, keep - from)));
    }

    private int value(int i) {
        return values[i][wheels[i].getCurrentItem()];
    }

    private boolean atStart(int fields) {
        return value(0) == start.get(Calendar.YEAR) && (fields < 2 || value(1) == start.get(Calendar.MONTH) + 1);
    }

    private boolean atEnd(int fields) {
        return value(0) == end.get(Calendar.YEAR) && (fields < 2 || value(1) == end.get(Calendar.MONTH) + 1);
    }

    private int firstDay() {
        return atStart(2) ? start.get(Calendar.DAY_OF_MONTH) : 1;
    }

    private int lastDay() {
        if (atEnd(2)) {
            return end.get(Calendar.DAY_OF_MONTH);
        }
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(value(0), value(1) - 1, 1);
        return month.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void fillMonthsAndDays() {
        int day = value(2);
        fill(1, atStart(1) ? start.get(Calendar.MONTH) + 1 : 1, atEnd(1) ? end.get(Calendar.MONTH) + 1 : 12, value(1));
        fill(2, firstDay(), lastDay(), day);
    }

    public void setDate(Calendar date) {
        Calendar c = date == null ? Calendar.getInstance() : date;
        c = c.before(start) ? start : c.after(end) ? end : c;
        wheels[0].setCurrentItem(c.get(Calendar.YEAR) - values[0][0]);
        fill(1, 1, 12, c.get(Calendar.MONTH) + 1);
        fill(2, 1, 31, c.get(Calendar.DAY_OF_MONTH));
        fillMonthsAndDays();
        wheels[3].setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(c.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(c.get(Calendar.SECOND));
    }

    /** Hands the date on the wheels (within the range) to the listener. */
    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        c = c.before(start) ? start : c.after(end) ? end : c;
        if (listener != null) {
            listener.onTimeSelect(c.getTime(), null);
        }
    }

    public void show() {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (overlay.getParent() == null && c instanceof Activity) {
            ViewGroup root = ((Activity) c).findViewById(android.R.id.content);
            root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        // The overlay is removed at once, with no exit animation. The library's picker plays an
        // out animation first and removes its view only when that animation ends.
        if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            if (onDismissListener != null) {
                onDismissListener.onDismiss(this);
            }
        }
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public boolean isLunarCalendar() {
        return lunarCalendar;
    }

    public void setLunarCalendar(boolean lunar) {
        lunarCalendar = lunar;
    }
}
