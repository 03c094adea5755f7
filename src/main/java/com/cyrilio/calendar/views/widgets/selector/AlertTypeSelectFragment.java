/*
 * Lets the user pick one or more event reminder offsets from nine rows laid out in a three-column
 * grid. Selection lives in selectedItems, one flag per row, in the order of the entity list built
 * in initViews; row 0 means no reminder, and row 8 is a custom offset held as days, hours and
 * minutes. setAdvance and callApplySelection go through applySelection, which repaints the adapter
 * and passes the minute offsets to onTimesSelected. Arguments written by setSelectionArgs seed the
 * flags when initViews runs. alertAdapter must exist before setAdvance, applySelection or
 * afterInit use it, or they throw.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.entity.AlterTypeEntity;
import com.cyrilio.calendar.event.CalendarEvent2;
import com.cyrilio.calendar.util.CalendarUtils;
import com.dallaza.base.android.kotlin.ContactPicker;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 功能：选择日程提醒
 */
public final class AlertTypeSelectFragment extends BaseFragment {
    public static final ConstructorOnlyHolder Companion = new ConstructorOnlyHolder(null);
    /**
     * Created in initViews; each reader throws UninitializedPropertyAccessException while it is
     * still null.
     */
    private BaseRecyclerAdapter<AlterTypeEntity> alertAdapter;
    /**
     * Components of the custom offset for row 8, combined into minutes in emitSelectedTimes.
     */
    private int advanceDays;
    private int advanceHours;
    private int advanceMinutes;
    /**
     * Lazily created id-to-view map behind findView, emptied in onDestroyView.
     */
    private HashMap viewCache;
    private Function0<Unit> onFinish;
    private Function1<? super ArrayList<Long>, Unit> onTimesSelected;
    /**
     * Label shown on the last row; replaced by setAdvance or by the custom value restored in
     * initViews.
     */
    private String alertText="自定义";
    /**
     * The default selects row 1, the zero-minute offset; the array length must match the nine
     * rows.
     */
    private boolean[] selectedItems = {false, true, false, false, false, false, false, false, false};

    // Maps every selected row to its offset in minutes; -1 stands for "no reminder".
    private final void emitSelectedTimes() {
        // Indices come back in ascending order, so the emitted offsets follow row order; for
        // example, rows 1 and 3 selected give [0, 15].
        ArrayList<Integer> selected = selectedIndices(selectedItems);
        ArrayList<Long> times = new ArrayList<>();
        int count = selectedItems.length;

        for(int index = 0; index < count; ++index) {
            if (selected.contains(index)) {
                long time;
                switch(index) {
                    case 0:
                        time = -1L;
                        break;
                    case 1:
                        time = 0L;
                        break;
                    case 2:
                        time = 5L;
                        break;
                    case 3:
                        time = 15L;
                        break;
                    case 4:
                        time = 30L;
                        break;
                    case 5:
                        time = 60L;
                        break;
                    case 6:
                        time = 1440L;
                        break;
                    case 7:
                        time = 4320L;
                        break;
                    default:
                        // Row 8 and any higher index fold days, hours and minutes into minutes;
                        // for example, 1 day, 1 hour and 0 minutes give 1440 + 60 + 0 = 1500.
                        time = (long)this.advanceDays * 1440L + (long)this.advanceHours * 60L + (long)this.advanceMinutes * 1L;
                }

                times.add(time);
            }
        }

        // With no listener set, the computed list is dropped.
        Function1<? super ArrayList<Long>, Unit> listener = onTimesSelected;
        if (listener != null) {
            listener.invoke(times);
        }
    }

    /**
     * Rebuilds the last row from the given custom offset, then selects that row and clears the
     * no-reminder flag before repainting and emitting.
     */
    private final void setAdvance(int days, int hours, int minutes) {
        BaseRecyclerAdapter<AlterTypeEntity> adapter = alertAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAlertAdapter");
        }

        ArrayList<AlterTypeEntity> data = adapter.getData();
        if (data == null) {
            Intrinsics.throwNpe();
        }

        adapter = this.alertAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAlertAdapter");
        }

        // The old custom row is removed before the new one is appended, so the row count stays
        // unchanged and row indices stay aligned with selectedItems.
        adapter.removeItem(data.size() - 1);
        this.advanceDays = days;
        this.advanceHours = hours;
        this.advanceMinutes = minutes;
        StringBuilder builder = (new StringBuilder()).append("提前");
        String part;
        // Zero components are left out of the label. For example, 1 day, 0 hours and 30 minutes
        // give the prefix, then 1 with the day suffix, then 30 with the minute suffix; all zeros
        // leave only the prefix.
        if (this.advanceDays > 0) {
            part = new StringBuilder().append(this.advanceDays).append("天").toString();
        } else {
            part = "";
        }

        builder = builder.append(part);
        if (this.advanceHours > 0) {
            part = new StringBuilder().append(this.advanceHours).append("时").toString();
        } else {
            part = "";
        }

        builder = builder.append(part);
        if (this.advanceMinutes > 0) {
            part = new StringBuilder().append(this.advanceMinutes).append("分").toString();
        } else {
            part = "";
        }

        this.alertText = builder.append(part).toString();
        adapter = this.alertAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAlertAdapter");
        }

        adapter.addItem(new AlterTypeEntity(this.alertText));
        // Clearing index 0 matters because the adapter lets the no-reminder flag override every
        // other row.
        this.selectedItems[data.size() - 1] = true;
        this.selectedItems[0] = false;
        applySelection(selectedItems);
    }

    // Accessors used by the listener classes of this package.
    public static final void callSetAdvance(AlertTypeSelectFragment fragment, int days, int hours, int minutes) {
        fragment.setAdvance(days, hours, minutes);
    }

    /**
     * Swaps the flag array without repainting or emitting offsets, unlike callApplySelection.
     */
    public static final void setSelectedItems(AlertTypeSelectFragment fragment, boolean[] items) {
        fragment.selectedItems = items;
    }

    /**
     * Keeps the given array itself as the selection, so later writes by the caller to that array
     * change the selection too.
     */
    private final void applySelection(boolean[] items) {
        selectedItems = items;
        BaseRecyclerAdapter<AlterTypeEntity> adapter = alertAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAlertAdapter");
        }

        adapter.notifyDataSetChanged();
        emitSelectedTimes();
    }

    public static final boolean callHasOtherSelection(AlertTypeSelectFragment fragment, int index) {
        return fragment.hasOtherSelection(index);
    }

    public static final boolean[] getSelectedItems(AlertTypeSelectFragment fragment) {
        return fragment.selectedItems;
    }

    public static final BaseRecyclerAdapter getAlertAdapter(AlertTypeSelectFragment fragment) {
        BaseRecyclerAdapter<AlterTypeEntity> adapter = fragment.alertAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAlertAdapter");
        }
        return adapter;
    }

    public static final void callApplySelection(AlertTypeSelectFragment fragment, boolean[] items) {
        fragment.applySelection(items);
    }

    public static final Function0 getOnFinish(AlertTypeSelectFragment fragment) {
        return fragment.onFinish;
    }

    /**
     * True when any flag other than index is set; with only row 3 selected, index 3 gives false
     * and index 5 gives true.
     */
    private final boolean hasOtherSelection(int index) {
        for (int i = 0, length = selectedItems.length; i < length; i++) {
            if (selectedItems[i] && i != index) {
                return true;
            }
        }

        return false;
    }

    /**
     * Collects the positions of true flags in ascending order; an all-false array gives an empty
     * list.
     */
    private final ArrayList<Integer> selectedIndices(boolean[] items) {
        ArrayList<Integer> indices = new ArrayList<>();
        int index = 0;
        for (boolean item : items) {
            int current = index++;
            if (item) {
                indices.add(current);
            }
        }
        return indices;
    }

    @Override
    protected void setupListeners() {
        // Subscribes this fragment to CalendarEvent2 through ContactPicker, with
        // AlertTypeSelectionConsumer as the handler; onDestroy removes the subscription.
        ContactPicker.subscribe(ContactPicker.Companion.getInstance(),
                this, CalendarEvent2.class, new AlertTypeSelectionConsumer(this),
                TypeErrorConsumer.INSTANCE, null, 16, null);
    }


    public void clearCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }



    public final void setOnFinish(Function0<Unit> listener) {
        onFinish = listener;
    }

    public final void setOnTimesSelected(Function1<? super ArrayList<Long>, Unit> listener) {
        onTimesSelected = listener;
    }

    /**
     * Writes the three values under the keys initViews reads, creating the arguments bundle on
     * first use and overwriting the keys afterwards. The values only take effect if this is called
     * before initViews runs.
     */
    public final void setSelectionArgs(long[] times, String cusValue, boolean needGet) {
        Intrinsics.checkParameterIsNotNull(times, "times");
        Intrinsics.checkParameterIsNotNull(cusValue, "cusValue");

        if (getArguments() == null) {
            Bundle bundle = new Bundle();
            bundle.putLongArray("com.calendar.selected_times", times);
            bundle.putString("com.calendar.custom_value", cusValue);
            bundle.putBoolean("com.calendar.need_get", needGet);
            setArguments(bundle);
        } else {
            Bundle arguments = getArguments();
            if (arguments == null) {
                Intrinsics.throwNpe();
            }

            arguments.putLongArray("com.calendar.selected_times", times);
            arguments = getArguments();
            if (arguments == null) {
                Intrinsics.throwNpe();
            }

            arguments.putString("com.calendar.custom_value", cusValue);
            arguments = getArguments();
            if (arguments == null) {
                Intrinsics.throwNpe();
            }

            arguments.putBoolean("com.calendar.need_get", needGet);
        }

    }

    /**
     * Returns the cached view for id, looking it up under the root view on a miss; while the
     * fragment has no view it returns null and caches nothing.
     */
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        long[] times = null;

        if (arguments != null) {
            times = arguments.getLongArray("com.calendar.selected_times");
        }

        arguments = this.getArguments();
        String customValue = null;
        if (arguments != null) {
            customValue = arguments.getString("com.calendar.custom_value");
        }

        if (customValue == null) {
            customValue = "";
        }

        arguments = this.getArguments();
        boolean needGet = false;
        if (arguments != null) {
            needGet = arguments.getBoolean("com.calendar.need_get");
        }

        // Stored selections are applied only when times exist and needGet is true; otherwise the
        // default flags stay.
        if (times != null && needGet) {
            // A stored -1 selects no reminder on its own and ignores every other stored offset.
            if (ArraysKt.contains(times, -1L)) {
                selectedItems = new boolean[]{true, false, false, false, false, false, false, false, false};
            } else {
                // Clears the default zero-minute row so that only the stored offsets end up
                // selected.
                selectedItems[1] = false;
                if (ArraysKt.contains(times, 0L)) {
                    selectedItems[1] = true;
                }

                if (ArraysKt.contains(times, 5L)) {
                    selectedItems[2] = true;
                }

                if (ArraysKt.contains(times, 15L)) {
                    selectedItems[3] = true;
                }

                if (ArraysKt.contains(times, 30L)) {
                    selectedItems[4] = true;
                }

                if (ArraysKt.contains(times, 60L)) {
                    selectedItems[5] = true;
                }

                if (ArraysKt.contains(times, 1440L)) {
                    selectedItems[6] = true;
                }

                if (ArraysKt.contains(times, 4320L)) {
                    selectedItems[7] = true;
                }

                // A non-empty custom value is a minute count split back into parts; for example,
                // "1500" gives 1 day, 1 hour and 0 minutes, which emitSelectedTimes turns back
                // into 1500.
                if (customValue.length() > 0) {
                    selectedItems[8] = true;
                    long customMinutes = Long.parseLong(customValue);
                    advanceDays = (int)(customMinutes / 1440L);
                    advanceHours = (int)(customMinutes % 1440L / 60L);
                    advanceMinutes = (int)(customMinutes % 60L);
                    // Here the row label comes from CalendarUtils.formatAdvanceTime, not from the
                    // builder used in setAdvance.
                    alertText = CalendarUtils.INSTANCE.formatAdvanceTime(customMinutes);
                }
            }
        }
        // Row order must match the index cases in emitSelectedTimes and the offsets checked above;
        // the last row carries alertText.
        ArrayList<AlterTypeEntity> entities = CollectionsKt.arrayListOf(new AlterTypeEntity("不提醒"),new AlterTypeEntity("正点提醒"),new AlterTypeEntity("提前5分"),
                new AlterTypeEntity("提前15分"),new AlterTypeEntity("提前30分"),new AlterTypeEntity("提前1小时"),new AlterTypeEntity("提前1天"),
                new AlterTypeEntity("提前3天"),new AlterTypeEntity(alertText));

        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        Context context = activity;
        // The adapter is created here, so initViews must run before afterInit, setAdvance or any
        // accessor that reads alertAdapter.
        alertAdapter = new AlertTypeSelectFragment$initFragment$1(this, entities, context, entities);
        RecyclerView list = (RecyclerView)this.findView(R.id.alert_select_list);

        Intrinsics.checkExpressionValueIsNotNull(list, "alert_select_list");
        FragmentActivity layoutActivity = getActivity();
        if (layoutActivity == null) {
            Intrinsics.throwNpe();
        }

        // Three columns, vertical orientation (1), not reversed.
        list.setLayoutManager(new GridLayoutManager(layoutActivity, 3, 1, false));
        list = (RecyclerView)this.findView(R.id.alert_select_list);
        Intrinsics.checkExpressionValueIsNotNull(list, "alert_select_list");
        BaseRecyclerAdapter<AlterTypeEntity> adapter = alertAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAlertAdapter");
        }
        list.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the subscription made in setupListeners.
        ContactPicker.Companion.getInstance().unsubscribe(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed view hierarchy and must not be handed out for a new
        // one.
        clearCache();
    }

    @Override
    protected int getLayoutId() {
        return 2131492937;
    }

    /**
     * Needs alertAdapter from initViews; wires row clicks and the close button to handlers that
     * receive this fragment.
     */
    @Override
    protected void afterInit() {
        BaseRecyclerAdapter<AlterTypeEntity> adapter = alertAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAlertAdapter");
        }
        adapter.setOnItemClick(new AlertTypeItemClickFunction(this));
        ((TextView)this.findView(R.id.close_picker)).setOnClickListener(new AlertTypeConfirmClickListener(this));
    }
}
