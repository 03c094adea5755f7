/*
 * Lists saved memorial days, built like the birthday list. initViews sets a vertical list with a
 * lazily created adapter and subscribes to the memory DAO's getAllMemories on the IO scheduler,
 * with results delivered on the main thread to MemorialDayListConsumer. The load subscription is
 * disposed before each new load and in onDestroy, and the view cache is emptied in onDestroyView.
 * It reuses the birthday screen's layout, and afterInit attaches MemoryAddClickListener to that
 * layout's empty-state image.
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
import com.cyrilio.calendar.database.CalendarMemory;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

import java.util.HashMap;

public final class SubMemorialDayFragment extends BaseFragment {
	/**
	 * MemoryAdapterProvider runs on the first getAdapter call, so the activity must be attached by
	 * then.
	 */
	private final Lazy adapterLazy$delegate = LazyKt.lazy((Function0)(new MemoryAdapterProvider(this)));
	private Disposable loadDisposable;
	private HashMap _$_findViewCache;

	final BaseRecyclerAdapter<CalendarMemory> getAdapter() {
		Lazy adapterLazy = this.adapterLazy$delegate;
		return (BaseRecyclerAdapter)adapterLazy.getValue();
	}

	/**
	 * Disposes any running load and clears the field, so repeated calls do nothing.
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
	private final BaseRecyclerAdapter<CalendarMemory> createMemoryAdapter() {
		FragmentActivity activity = this.getActivity();
		if(activity == null) {
			Intrinsics.throwNpe();
		}

		Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
		Context context = (Context)activity;
		return (BaseRecyclerAdapter)(new SubMemorialDayFragment$createMemoryAdapter$1(this, context));
	}

	/**
	 * These static accessors give other classes in the package the private adapter and adapter
	 * factory.
	 */
	public static final BaseRecyclerAdapter access$getAdapter(SubMemorialDayFragment $this) {
		return $this.getAdapter();
	}

	public static final BaseRecyclerAdapter access$createMemoryAdapter(SubMemorialDayFragment $this) {
		return $this.createMemoryAdapter();
	}

	public void clearViewCache() {
		HashMap cache = this._$_findViewCache;
		if(cache != null) {
			cache.clear();
		}

	}

	/**
	 * Returns null before a view exists, and ids that are not found are searched again on each
	 * call because null is stored for them.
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
		// Unlike the birthday list, no empty-state image resource is set here, so that image shows
		// whatever the layout defines.
		RecyclerView subList = (RecyclerView)this.findCachedView(R.id.sub_list);
		Intrinsics.checkExpressionValueIsNotNull(subList, "sub_list");
		FragmentActivity activity = this.getActivity();
		if(activity == null) {
			Intrinsics.throwNpe();
		}

		Context context = (Context)activity;
		subList.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(context, 1, false)));
		RecyclerView subListView = (RecyclerView)this.findCachedView(R.id.sub_list);
		Intrinsics.checkExpressionValueIsNotNull(subListView, "sub_list");
		subListView.setAdapter((RecyclerView.Adapter)this.getAdapter());
		// Disposing first keeps a repeated initViews from leaving two subscriptions feeding the
		// adapter.
		this.disposeLoad();
		this.loadDisposable = DatabaseProvider.INSTANCE.getMemoryDao().getAllMemories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer)(new MemorialDayListConsumer(this)));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The load lives as long as the fragment, not its view.
		this.disposeLoad();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.clearViewCache();
	}

	@Override
	protected int getLayoutId() {
		// The shared layout must contain both sub_list and empty_img, which this fragment looks
		// up.
		return R.layout.fragment_sub_birthday;
	}

	@Override
	protected void afterInit() {
		((ImageView)this.findCachedView(R.id.empty_img)).setOnClickListener((View.OnClickListener)(new MemoryAddClickListener(this)));
	}
}
