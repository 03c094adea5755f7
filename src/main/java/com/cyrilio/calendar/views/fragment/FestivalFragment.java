/*
 * Shows a festival list in an ExpandableListView with a header row of four shortcut entries.
 * initViews inflates and adds the header, then starts an asynchronous load. The result reaches
 * FestivalListConsumer on the main thread and errors go to StackTraceConsumer. afterInit wires the
 * child click, the add button and the header click listeners. Outside classes read and replace the
 * festival list and header through the static accessors. The load's Disposable is released before
 * each new load and when the view or the fragment is destroyed.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.entity.Festivals;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FestivalFragment extends BaseFragment {

    public static final FestivalListProvider Companion = new FestivalListProvider(null);

    /**
     * Seven fixed festival names shared by all instances; getFestivalNames returns this same list
     * object, so a change made through it is seen by every caller.
     */
    private static final ArrayList<String> festivalNames = CollectionsKt.arrayListOf("元旦节", "春节", "清明", "劳动节"
                                                              ,"端午节", "中秋节", "国庆节");

    /**
     * Replaced as a whole through setFestivals rather than edited in this class.
     */
    private ArrayList<Festivals> festivals = new ArrayList();

    public static final ArrayList<String> getFestivalNames() {
        return festivalNames;
    }

    private Disposable disposable;

    /**
     * Disposes the current subscription, if any, and clears the field, so a second call does
     * nothing.
     */
    private void releaseDisposable() {
        Disposable current = this.disposable;
        if (current != null) {
            current.dispose();
        }

        current = (Disposable)null;
        this.disposable = current;
    }

    private HashMap viewCache;
    private View headerView;

    /**
     * Throws if called before initViews has stored the header.
     */
    public static final View getHeaderView(FestivalFragment fragment) {
        View header = fragment.headerView;
        if (header == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHeaderView");
        }

        return header;
    }

    public static final void setFestivals(FestivalFragment fragment, ArrayList festivals) {
        fragment.festivals = festivals;
    }

    public static final ArrayList getFestivals(FestivalFragment fragment) {
        return fragment.festivals;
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

        View view = (View)this.viewCache.get(viewId);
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
        return 2131492943;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Context context = (Context) this.getActivity();
        if(context == null){
            Intrinsics.throwNpe();
        }
        // The list is passed as parent only to supply layout parameters; attachToRoot is false
        // because addHeaderView adds the header below.
        View header = LayoutInflater.from(context).inflate(2131492950, (ExpandableListView)this.findCachedView(R.id.festival_group_list), false);
        Intrinsics.checkExpressionValueIsNotNull(header, "LayoutInflater.from(acti…stival_group_list, false)");
        headerView = header;
        // Added here on the main thread; the loader below runs on the io scheduler.
        ((ExpandableListView)this.findCachedView(R.id.festival_group_list)).addHeaderView(header);
        // Any earlier load is disposed first, so only one subscription is held when initViews runs
        // again for a new view.
        this.releaseDisposable();
        // Subscribing starts the load at once; the work runs on the io scheduler and results come
        // back on the main thread, where the consumer can touch views.
        this.disposable = Single.create((SingleOnSubscribe)(new FestivalLoader(this))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer)(new FestivalListConsumer(this)), (Consumer)(StackTraceConsumer.INSTANCE));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also released in onDestroyView, so a load started for one view never delivers after
        // that view is gone.
        this.releaseDisposable();
    }

    @Override
    public void onDestroyView() {
        // Released before super.onDestroyView so that no result arrives while the view is being
        // torn down.
        this.releaseDisposable();
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    protected void afterInit() {
        ((ExpandableListView)this.findCachedView(R.id.festival_group_list)).setOnChildClickListener((ExpandableListView.OnChildClickListener)(new FestivalChildClickListener(this)));
        ((ImageView)this.findCachedView(R.id.add_new_event)).setOnClickListener((View.OnClickListener)(new FestivalDatePickListener(this)));
        // Each header lookup repeats the check because headerView is only set in initViews, so
        // afterInit throws if that has not run.
        View header = this.headerView;
        if (header == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHeaderView");
        }

        ((TextView)header.findViewById(R.id.header_reminder)).setOnClickListener((View.OnClickListener)(new FestivalRemindsFirstClickListener(this)));
        header = this.headerView;
        if (header == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHeaderView");
        }

        ((TextView)header.findViewById(R.id.header_upcoming)).setOnClickListener((View.OnClickListener)(new FestivalRemindsSecondClickListener(this)));
        header = this.headerView;
        if (header == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHeaderView");
        }

        ((TextView)header.findViewById(R.id.header_birthday)).setOnClickListener((View.OnClickListener)(new FestivalRemindsThirdClickListener(this)));
        header = this.headerView;
        if (header == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHeaderView");
        }

        ((TextView)header.findViewById(R.id.header_memory)).setOnClickListener((View.OnClickListener)(new FestivalRemindsFourthClickListener(this)));
    }
}
