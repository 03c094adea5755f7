/*
 * Creates the subclass's presenter before the base activity setup runs, then ties the presenter to
 * this activity's lifecycle.
 */
package com.dallaza.base.android.kotlin.basemvp;

import android.os.Bundle;

import com.dallaza.base.android.kotlin.baseviews.BaseActivity;

public abstract class BaseMvpActivity<V extends BaseMvpView, P extends BaseMvpPresenter<V>> extends BaseActivity {

    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so mPresenter is already set while the base setup runs.
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(mPresenter);
    }

    public abstract P createPresenter();
}
