package com.dallaza.base.android.kotlin.basemvp;

import android.os.Bundle;
import android.view.View;

import com.dallaza.base.android.kotlin.baseviews.BaseFragment;

public abstract class BaseMvpFragment<V extends BaseMvpView, P extends BaseMvpPresenter<V>> extends BaseFragment {

    protected P mPresenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned only after super.onViewCreated, so initViews, afterInit and setupListeners run
        // before this call sets mPresenter.
        mPresenter = createPresenter();
        getLifecycle().addObserver(mPresenter);
    }

    public abstract P createPresenter();
}
