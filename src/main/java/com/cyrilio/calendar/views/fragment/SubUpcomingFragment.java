/*
 * Lists unfinished upcoming items from the database, with a quick-create footer row. initViews
 * builds an UpcomingAdapter, attaches it with a SmoothScrollerLinearLayoutManager, inflates a
 * footer and adds it to the adapter. It then subscribes to the DAO's getUnfinished stream on the
 * io scheduler, delivering results on the main thread to UpcomingListConsumer. afterInit wires the
 * empty image, the histories button and the footer's quick_create field, so it depends on the
 * adapter and footer fields that initViews sets. The subscription is disposed before resubscribing
 * and in onDestroy, and the view cache is cleared in onDestroyView.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.adapters.UpcomingAdapter;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.cyrilio.calendar.util.ViewExtensionsKt;
import com.cyrilio.calendar.views.widgets.SmoothScrollerLinearLayoutManager;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

import java.util.HashMap;

public final class SubUpcomingFragment extends BaseFragment {
    /**
     * Set in initViews; reading it earlier throws UninitializedPropertyAccessException through the
     * checks below.
     */
    private UpcomingAdapter mUpcomingAdapter;
    /**
     * Footer row inflated in initViews, added to the adapter, and searched for quick_create in
     * afterInit.
     */
    private View mQuickFooterView;
    /**
     * Active database subscription, or null; disposeSubscription nulls it after disposing.
     */
    private Disposable reminderSubscription;
    private HashMap _$_findViewCache;

    private final void disposeSubscription() {
        if (this.reminderSubscription != null) {
            this.reminderSubscription.dispose();
        }

        this.reminderSubscription = (Disposable)null;
    }

    /**
     * Static accessor for other classes; it throws if initViews has not yet created the adapter.
     */
    public static final UpcomingAdapter getUpcomingAdapterFor(SubUpcomingFragment fragment) {
        UpcomingAdapter adapter = fragment.mUpcomingAdapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUpcomingAdapter");
        }

        return adapter;
    }

    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Returns the cached view for id, or finds it under the root view and caches it; without a
     * root view it returns null and caches nothing.
     */
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            View rootView = this.getView();
            if(rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    protected void initViews(Bundle savedState) {
        ImageView emptyImage = (ImageView)this._$_findCachedViewById(R.id.empty_img);
        Intrinsics.checkExpressionValueIsNotNull(emptyImage, "empty_img");
        // The empty image starts hidden and the histories button starts visible.
        ViewExtensionsKt.setVisible((View)emptyImage, false);
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        Context context = (Context)activity;
        // Each initViews call makes a new adapter, replacing the previous one together with its
        // footer.
        this.mUpcomingAdapter = new UpcomingAdapter(context);
        FloatingActionButton historiesButton = (FloatingActionButton)this._$_findCachedViewById(R.id.remind_histories);
        Intrinsics.checkExpressionValueIsNotNull(historiesButton, "remind_histories");
        ViewExtensionsKt.setVisible((View)historiesButton, true);
        RecyclerView subList = (RecyclerView)this._$_findCachedViewById(R.id.sub_list);
        Intrinsics.checkExpressionValueIsNotNull(subList, "sub_list");
        activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        context = (Context)activity;
        // Orientation 1 with reverseLayout false gives a top-to-bottom vertical list.
        subList.setLayoutManager((RecyclerView.LayoutManager)(new SmoothScrollerLinearLayoutManager(context, 1, false)));
        RecyclerView adapterList = (RecyclerView)this._$_findCachedViewById(R.id.sub_list);
        Intrinsics.checkExpressionValueIsNotNull(adapterList, "sub_list");
        UpcomingAdapter adapter = this.mUpcomingAdapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUpcomingAdapter");
        }

        adapterList.setAdapter((RecyclerView.Adapter)adapter);
        activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        LayoutInflater inflater = LayoutInflater.from((Context)activity);
        RecyclerView parent = (RecyclerView)this._$_findCachedViewById(R.id.sub_list);
        // sub_list is passed as the parent so the footer gets layout params from it, and
        // attachToRoot false keeps the footer out of the RecyclerView because the adapter shows it
        // as a footer.
        View footerView = inflater.inflate(2131492931, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(footerView, "LayoutInflater.from(acti\u2026pcoming, sub_list, false)");
        this.mQuickFooterView = footerView;
        adapter = this.mUpcomingAdapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUpcomingAdapter");
        }

        footerView = this.mQuickFooterView;
        if(footerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mQuickFooterView");
        }

        adapter.addFooterView(footerView);
        // Disposing first keeps at most one live subscription if initViews runs again.
        this.disposeSubscription();
        // The query runs on the io scheduler, and UpcomingListConsumer receives each list on the
        // main thread.
        this.reminderSubscription = DatabaseProvider.INSTANCE.getUpcomingDao().getUnfinished().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpcomingListConsumer(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.disposeSubscription();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    protected int getLayoutId() {
        // Shares its layout id with SubRemindFragment, so both use the sub_list and empty_img
        // views.
        return 2131492948;
    }

    @Override
    protected void afterInit() {
        ImageView emptyImage = (ImageView)this._$_findCachedViewById(R.id.empty_img);
        // Clicks on the empty image go to UpcomingAddClickListener, and clicks on the histories
        // button go to FinishedUpcomingClickListener.
        emptyImage.setOnClickListener((View.OnClickListener)(new UpcomingAddClickListener(this)));
        FloatingActionButton historiesButton = (FloatingActionButton)this._$_findCachedViewById(R.id.remind_histories);
        historiesButton.setOnClickListener((View.OnClickListener)(new FinishedUpcomingClickListener(this)));
        // Throws if initViews has not set the footer, so this must run after it.
        View footerView = this.mQuickFooterView;
        if (footerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mQuickFooterView");
        }

        EditText quickCreate = (EditText)footerView.findViewById(R.id.quick_create);
        // Editor actions in the footer's quick_create field go to UpcomingEditorActionListener
        // with this fragment.
        quickCreate.setOnEditorActionListener((TextView.OnEditorActionListener)(new UpcomingEditorActionListener(this)));
    }
}
