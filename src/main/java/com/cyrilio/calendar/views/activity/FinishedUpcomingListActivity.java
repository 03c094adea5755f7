/*
 * Lists finished upcoming items. initViews builds an UpcomingAdapter and a vertical layout manager
 * for the RecyclerView, then queries the upcoming DAO's finished items on the io scheduler and
 * hands the results on the main thread to a FinishedListConsumer. The subscription is kept in
 * disposable and disposed in onDestroy. getUpcomingAdapter exposes the adapter and throws if it is
 * read before initViews.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.adapters.UpcomingAdapter;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.cyrilio.calendar.views.widgets.SmoothScrollerLinearLayoutManager;
import com.dallaza.base.android.kotlin.baseviews.BaseActivity;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class FinishedUpcomingListActivity extends BaseActivity {
    /**
     * Holds at most one query subscription; null when none is running.
     */
    private Disposable disposable;
    private UpcomingAdapter upcomingAdapter;
    private HashMap viewCache;

    public static final UpcomingAdapter getUpcomingAdapter(FinishedUpcomingListActivity finishedUpcomingListActivity) {
        UpcomingAdapter upcomingAdapter = finishedUpcomingListActivity.upcomingAdapter;
        if (upcomingAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUpcomingAdapter");
        }
        return upcomingAdapter;
    }

    @Override
    protected void afterInit() {
        ((ImageView) getView(R.id.home)).setOnClickListener(new FinishedListCloseListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finished_list;
    }

    public View getView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        view = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), view);
        return view;
    }

    /**
     * Can be called repeatedly: after the first call the field is null and the dispose step is
     * skipped.
     */
    private final void disposeRequest() {
        Disposable disposable1 = this.disposable;
        if (disposable1 != null) {
            disposable1.dispose();
        }
        this.disposable = (Disposable) null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops a query that is still running from delivering results to a
        // destroyed activity.
        disposeRequest();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Context context = (Context) this;
        this.upcomingAdapter = new UpcomingAdapter(context);
        RecyclerView recyclerView = (RecyclerView) getView(R.id.upcoming_list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "upcoming_list");
        // Orientation 1 is LinearLayoutManager.VERTICAL and false keeps the normal top-to-bottom
        // order.
        recyclerView.setLayoutManager(new SmoothScrollerLinearLayoutManager(context, 1, false));
        recyclerView = (RecyclerView) getView(R.id.upcoming_list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "upcoming_list");
        UpcomingAdapter upcomingAdapter = this.upcomingAdapter;
        if (upcomingAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUpcomingAdapter");
        }
        recyclerView.setAdapter(upcomingAdapter);
        // Any earlier subscription is disposed before the field is overwritten, so a second
        // initViews call cannot leave the first one running untracked.
        disposeRequest();
        // subscribeOn keeps the database query off the main thread; observeOn brings results back
        // to the main thread, where the consumer may touch views.
        this.disposable = DatabaseProvider.INSTANCE.getUpcomingDao().getFinished().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FinishedListConsumer(this));
    }
}
