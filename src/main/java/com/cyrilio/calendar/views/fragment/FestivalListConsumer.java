/*
 * Receives a list of festival groups, such as the one FestivalLoader emits, stores it on
 * FestivalFragment and binds it to festival_group_list through a new FestivalAdapter. The stored
 * list is what FestivalChildClickListener indexes on a tap, so storing it before setting the
 * adapter keeps the two in step.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.adapters.FestivalAdapter;
import com.cyrilio.calendar.entity.Festivals;

import java.util.ArrayList;

/**
 * 放置将节日列表放置进数据集和列表
 */
final class FestivalListConsumer<T> implements io.reactivex.functions.Consumer<ArrayList<Festivals>> {

    final FestivalFragment fragment;

    FestivalListConsumer(FestivalFragment festivalFragment) {
        this.fragment = festivalFragment;
    }

    @Override
    public final void accept(ArrayList<Festivals> arrayList) {
        FestivalFragment festivalFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) arrayList, "t");
        FestivalFragment.setFestivals(festivalFragment, arrayList);
        ExpandableListView festival_group_list = (ExpandableListView) this.fragment.findCachedView(R.id.festival_group_list);
        FragmentActivity activity = this.fragment.getActivity();
        // With no attached activity the call throws NullPointerException before any adapter is
        // built.
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) activity, "activity!!");
        Context context = activity;
        // A new adapter is built on each call and replaces any earlier one on the list view.
        festival_group_list.setAdapter((ExpandableListAdapter) new FestivalAdapter(context, arrayList));
    }
}
