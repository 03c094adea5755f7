/*
 * Dialog fragment that offers a single non-cyclic wheel of strings loaded from an array resource.
 * initView fills the wheel, seeds selectedValue with the first option and wires three listeners:
 * TimeWheelListener updates selectedValue on each scroll, TimeConfirmClickListener hands it to the
 * callback and dismisses, and TimeCancelClickListener only dismisses. The static accessors give
 * those listeners access to the private fields. Views are fetched through a per-instance cache
 * that is emptied when the view is destroyed.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.cyrilio.calendar.R;
import com.dallaza.base.android.kotlin.baseviews.BaseDialogFragment;

import java.util.HashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TimeSelector extends BaseDialogFragment {
    /**
     * Starts empty and is replaced by the first option in initView, so after setup it holds one of
     * the option strings.
     */
    private String selectedValue = "";
    /**
     * Stays null until setCallback is called; confirming without a callback only closes the
     * dialog.
     */
    private Function1<? super String, Unit> callback;
    /**
     * Created on the first lookup; it maps view ids to the views found for them.
     */
    private HashMap findViewCache;

    public static final String getSelectedValue(TimeSelector selector) {
        return selector.selectedValue;
    }

    public static final void setSelectedValue(TimeSelector selector, String value) {
        selector.selectedValue = value;
    }

    public static final Function1 getCallback(TimeSelector selector) {
        return selector.callback;
    }

    public void clearFindViewByIdCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }
    }

    public final void setCallback(Function1<? super String, Unit> l) {
        Intrinsics.checkParameterIsNotNull(l, "l");
        this.callback = l;
    }

    // Looks up a view by id once and keeps it for later calls
    public View findCachedViewById(int id) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }

        View view = (View) this.findViewCache.get(id);
        // A null result is stored in the map, but a later call treats it as a miss and searches
        // again.
        if (view == null) {
            View root = this.getView();
            // Before the view exists, or after it is destroyed, lookups return null and nothing is
            // cached.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy. Clearing them makes lookups for the
        // next view find the new views.
        this.clearFindViewByIdCache();
    }

    @Override
    public int getLayoutRes() {
        return 2131492976;
    }

    @Override
    protected void initView() {
        FragmentActivity activity = this.getActivity();
        // initView needs an attached activity; without one it throws NullPointerException.
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        String[] options = activity.getResources().getStringArray(2130903044);
        // The array must hold at least one entry. Its first entry seeds selectedValue, so
        // confirming without scrolling still reports an option.
        String first = options[0];
        Intrinsics.checkExpressionValueIsNotNull(first, "options[0]");
        this.selectedValue = first;
        ((WheelView) this.findCachedViewById(R.id.item_selector)).setCyclic(false);
        WheelView itemSelector = (WheelView) this.findCachedViewById(R.id.item_selector);
        Intrinsics.checkExpressionValueIsNotNull(itemSelector, "item_selector");
        Intrinsics.checkExpressionValueIsNotNull(options, "options");
        List optionList = kotlin.collections.ArraysKt.toList(options);
        itemSelector.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(optionList));
        ((WheelView) this.findCachedViewById(R.id.item_selector)).setOnItemSelectedListener(new TimeWheelListener(this, options));
        ((TextView) this.findCachedViewById(R.id.cancel_pick)).setOnClickListener(new TimeCancelClickListener(this));
        ((TextView) this.findCachedViewById(R.id.ensure_pick)).setOnClickListener(new TimeConfirmClickListener(this));
    }
}
