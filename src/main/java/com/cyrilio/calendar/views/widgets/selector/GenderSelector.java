/*
 * Dialog with a single non-cyclic wheel listing the entries of one string array resource, plus
 * cancel and confirm buttons that each get their own click listener. selectedValue holds the
 * current entry and starts at the first option. Static accessors give other classes of the package
 * read and write access to selectedValue and read access to onValueSelected.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.cyrilio.calendar.R;
import com.dallaza.base.android.kotlin.baseviews.BaseDialogFragment;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GenderSelector extends BaseDialogFragment {
    /**
     * Empty until afterInit sets it to the first option.
     */
    private String selectedValue = "";

    // Accessors used by the listener classes of this package.
    public static final String getSelectedValue(GenderSelector selector) {
        return selector.selectedValue;
    }

    public static final void setSelectedValue(GenderSelector selector, String value) {
        selector.selectedValue = value;
    }

    private Function1<? super String, Unit> onValueSelected;

    private HashMap viewCache;

    public static final Function1 getOnValueSelected(GenderSelector selector) {
        return selector.onValueSelected;
    }



    public void clearCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Rejects a null listener with an exception naming the parameter l.
     */
    public final void setOnValueSelected(Function1<? super String, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "l");
        this.onValueSelected = listener;
    }

    /**
     * Lazy id-to-view cache; returns null and caches nothing while the dialog has no view.
     */
    public View findView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }

    @Override
    public int getLayoutId() {
        return 2131492976;
    }

    @Override
    protected void afterInit() {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        String[] options = activity.getResources().getStringArray(2130903042);
        // An empty array makes this index throw; otherwise the first option counts as selected
        // before the wheel is ever moved.
        String first = options[0];
        Intrinsics.checkExpressionValueIsNotNull(first, "options[0]");
        selectedValue = first;
        ((WheelView)this.findView(R.id.item_selector)).setCyclic(false);
        WheelView wheel = (WheelView)this.findView(R.id.item_selector);
        Intrinsics.checkExpressionValueIsNotNull(wheel, "item_selector");
        Intrinsics.checkExpressionValueIsNotNull(options, "options");
        // The array is wrapped as a list because ArrayWheelAdapter takes a List.
        List list = ArraysKt.toList(options);
        wheel.setAdapter(new ArrayWheelAdapter(list));
        ((WheelView)this.findView(R.id.item_selector)).setOnItemSelectedListener(new GenderWheelListener(this, options));
        ((TextView)this.findView(R.id.cancel_pick)).setOnClickListener(new GenderDismissClickListener(this));
        ((TextView)this.findView(R.id.ensure_pick)).setOnClickListener(new GenderConfirmClickListener(this));
    }
}
