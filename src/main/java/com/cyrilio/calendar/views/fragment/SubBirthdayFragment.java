/*
 * Lists saved birthdays. initViews sets the empty-state image and a vertical list backed by a
 * lazily created adapter, then subscribes to the birthday DAO's getAll on the IO scheduler, with
 * results delivered on the main thread to BirthdayListConsumer. "today" is fixed at midnight when
 * the fragment is constructed and is shared with the adapter through access$getToday$p. The load
 * subscription is disposed before each new load and in onDestroy, and the view cache is emptied in
 * onDestroyView. afterInit attaches AddBirthdayClickListener to the empty-state image.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.CalendarBirthday;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

import java.util.HashMap;

public final class SubBirthdayFragment extends BaseFragment {
	/**
	 * Set once at construction and never refreshed, so every day count in the rows is measured
	 * from this midnight.
	 */
	private final org.joda.time.DateTime today = new org.joda.time.DateTime().withTime(0,0,0,0);
	/**
	 * BirthdayAdapterGetter runs on the first getAdapter call, and the activity must be attached
	 * then because createBirthdayAdapter throws without one.
	 */
	private final Lazy adapterLazy$delegate = LazyKt.lazy((Function0)(new BirthdayAdapterGetter(this)));
	private Disposable loadDisposable;
	private HashMap _$_findViewCache;

	final BaseRecyclerAdapter<CalendarBirthday> getAdapter() {
		Lazy adapterLazy = this.adapterLazy$delegate;
		return (BaseRecyclerAdapter)adapterLazy.getValue();
	}

	/**
	 * Disposes any running load and clears the field, so calling it again, or with nothing
	 * loading, does nothing.
	 */
	private final void disposeLoad() {
		Disposable disposable = this.loadDisposable;
		if(disposable != null) {
			disposable.dispose();
		}

		this.loadDisposable = (Disposable)null;
	}

	/**
	 * Throws a NullPointerException when the fragment has no activity, because the adapter needs
	 * it as its Context.
	 */
	private final BaseRecyclerAdapter<CalendarBirthday> createBirthdayAdapter() {
		FragmentActivity activity = this.getActivity();
		if(activity == null) {
			Intrinsics.throwNpe();
		}

		Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
		Context context = (Context)activity;
		return (BaseRecyclerAdapter)(new SubBirthdayFragment$createBirthdayAdapter$1(this, context));
	}

	/**
	 * These static accessors let other classes in the package reach the private adapter, "today"
	 * and adapter factory.
	 */
	public static final BaseRecyclerAdapter access$getAdapter(SubBirthdayFragment $this) {
		return $this.getAdapter();
	}

	public static final org.joda.time.DateTime access$getToday$p(SubBirthdayFragment $this) {
		return $this.today;
	}

	public static final BaseRecyclerAdapter access$createBirthdayAdapter(SubBirthdayFragment $this) {
		return $this.createBirthdayAdapter();
	}

	public void clearViewCache() {
		HashMap cache = this._$_findViewCache;
		if(cache != null) {
			cache.clear();
		}

	}

	/**
	 * Same cache rules as the other fragments: null before a view exists, and ids that are not
	 * found are searched again on each call.
	 */
	public View findCachedView(int id) {
		if(this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap();
		}

		View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
		if(view == null) {
			view = this.getView();
			if(view == null) {
				return null;
			}

			view = view.findViewById(id);
			this._$_findViewCache.put(Integer.valueOf(id), view);
		}

		return view;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		((ImageView)this.findCachedView(R.id.empty_img)).setImageResource(R.mipmap.bg_empty_img);
		RecyclerView subList = (RecyclerView)this.findCachedView(R.id.sub_list);
		Intrinsics.checkExpressionValueIsNotNull(subList, "sub_list");
		// The activity supplies the layout manager's Context, and a detached fragment throws here.
		FragmentActivity activity = this.getActivity();
		if(activity == null) {
			Intrinsics.throwNpe();
		}

		Context context = (Context)activity;
		// Orientation 1 is RecyclerView.VERTICAL, and false keeps the normal top-to-bottom order.
		subList.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(context, 1, false)));
		RecyclerView subListView = (RecyclerView)this.findCachedView(R.id.sub_list);
		Intrinsics.checkExpressionValueIsNotNull(subListView, "sub_list");
		subListView.setAdapter((RecyclerView.Adapter) getAdapter());
		// Disposing first keeps a repeated initViews from leaving two subscriptions feeding the
		// same adapter.
		this.disposeLoad();
		this.loadDisposable = DatabaseProvider.INSTANCE.getBirthdayDao().getAll().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer)(new BirthdayListConsumer(this)));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The load is tied to the fragment's own lifetime, not its view, so it is disposed here
		// rather than in onDestroyView.
		this.disposeLoad();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.clearViewCache();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_sub_birthday;
	}

	@Override
	protected void afterInit() {
		((ImageView)this.findCachedView(R.id.empty_img)).setOnClickListener((View.OnClickListener) (new AddBirthdayClickListener(this)));
	}
}
