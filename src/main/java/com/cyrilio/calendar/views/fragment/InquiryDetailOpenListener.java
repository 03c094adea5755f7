/*
 * An item click callback for a child list of the inquiry fragment. Given the clicked position, it
 * looks up the Cell in the child adapter. It then opens the detail screen with the fragment's
 * inquiry state and the cell's name and feature. invoke() unboxes the position and forwards to
 * onDetailClicked; the clicked view is only checked for null.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cyrilio.calendar.views.activity.InquiryDetailActivity;
import com.cyrilio.calendar.views.activity.InquiryDetailLauncher;
import com.cyrilio.lunar.model.Cell;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InquiryDetailOpenListener extends Lambda implements Function2 {
    final InquiryFragment owner;
    final BaseRecyclerAdapter<Cell> childAdapter;

    InquiryDetailOpenListener(InquiryFragment $outer, BaseRecyclerAdapter<Cell> childAdapter) {
        super(2);
        this.owner = $outer;
        this.childAdapter = childAdapter;
    }

    @Override
    public Object invoke(Object position, Object view) {
        // The position arrives boxed as a Number and the view as an Object. The method returns
        // Unit because the two-argument function type expects a result.
        this.onDetailClicked(((Number) position).intValue(), (View) view);
        return Unit.INSTANCE;
    }

    public final void onDetailClicked(int p, View view) {
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
        ArrayList<Cell> adapterData = this.childAdapter.getData();
        // A null data list yields null here, which the next check turns into a
        // NullPointerException. A position outside the list throws IndexOutOfBoundsException from
        // ArrayList.get.
        Cell child = adapterData != null ? adapterData.get(p) : null;
        if (child == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(child, "childAdapter.getAdapterData()?.get(p)!!");
        InquiryDetailLauncher launcher = InquiryDetailActivity.Companion;
        FragmentActivity activity = this.owner.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        Context context = (Context) activity;
        // The inquiry state is read through a static accessor as a nullable Integer and must be
        // set, or a NullPointerException is thrown. It is unboxed to int on the next line.
        Integer inquiryState = InquiryFragment.getInquiryState(this.owner);
        if (inquiryState == null) {
            Intrinsics.throwNpe();
        }
        int state = inquiryState;
        String name = child.getName();
        // name must be non-null, and so must feature below; checkExpressionValueIsNotNull throws
        // if either is null, so no screen opens.
        Intrinsics.checkExpressionValueIsNotNull(name, "child.name");
        String feature = child.getFeature();
        Intrinsics.checkExpressionValueIsNotNull(feature, "child.feature");
        // the fifth argument is left to its default value (mask 16)
        InquiryDetailLauncher.startInquiryDetail$default(launcher, context, state, name, feature, false, 16, null);
    }
}
