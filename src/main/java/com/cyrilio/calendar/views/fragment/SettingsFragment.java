/*
 * Settings screen whose initViews gives each of five text rows of fragment_setting_main its own
 * click listener, each built with this fragment. Views are found through an id-to-view cache that
 * onDestroyView clears, so lookups after a view is recreated search the new hierarchy.
 */
package com.cyrilio.calendar.views.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

import java.util.HashMap;

public final class SettingsFragment extends BaseFragment {
	/**
	 * Maps a view id to the View found for it, and is created on the first lookup.
	 */
	private HashMap _$_findViewCache;

	public void clearViewCache() {
		HashMap cache = this._$_findViewCache;
		if(cache != null) {
			cache.clear();
		}

	}

	/**
	 * Returns the cached view, or otherwise searches getView() and stores the result. It returns
	 * null before a view exists. A null search result is also stored, but get returns null for it,
	 * so that id is searched again next time.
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

	/**
	 * All five rows are cast to TextView, so the layout must provide TextViews for these ids.
	 */
	@Override
	protected void initViews(Bundle savedInstanceState) {
		((TextView)this.findCachedView(R.id.tv_privacy)).setOnClickListener((View.OnClickListener) (new PrivacyPolicyClickListener(this)));
		((TextView)this.findCachedView(R.id.tv_agreement)).setOnClickListener((View.OnClickListener)(new UserAgreementClickListener(this)));
		((TextView)this.findCachedView(R.id.tv_info_usage)).setOnClickListener((View.OnClickListener)(new PersonalInfoClickListener(this)));
		((TextView)this.findCachedView(R.id.feed_back)).setOnClickListener((View.OnClickListener)(new ContactClickListener(this)));
		((TextView)this.findCachedView(R.id.ad_settings)).setOnClickListener((View.OnClickListener)(new AdPrivacySettingsClickListener(this)));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Emptied here so no view from the destroyed hierarchy is handed out later.
		this.clearViewCache();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_setting_main;
	}
}
