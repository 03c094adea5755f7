/*
 * Shows a fixed layout with no view setup and clears its view cache when the view is destroyed.
 */
package com.cyrilio.calendar.views.fragment;

import android.os.Bundle;

import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

import java.util.HashMap;

public final class HotSpotsFragment extends BaseFragment {
    private HashMap viewCache;


    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    protected int getLayoutId() {
        return 2131492944;
    }

    /**
     * Nothing to set up; the layout from getLayoutId is shown as it is.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
