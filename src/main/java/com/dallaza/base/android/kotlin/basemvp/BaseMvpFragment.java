package com.dallaza.base.android.kotlin.basemvp;

import android.os.Bundle;
import android.view.View;

import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

public abstract class BaseMvpFragment<V extends BaseMvpView, P extends BaseMvpPresenter<V>> extends BaseFragment {

    protected P mPresenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Created before super.onViewCreated, so mPresenter is already set while initViews,
        // afterInit and setupListeners run.
        mPresenter = createPresenter();
        super.onViewCreated(view, savedInstanceState);
        getLifecycle().addObserver(mPresenter);
    }

    public abstract P createPresenter();
}
