package com.dallaza.base.android.kotlin.basemvp;

import android.arch.lifecycle.LifecycleObserver;

/**
 * @description mvp模式中presenter的基类，随宿主的生命周期被通知
 */

public abstract class BaseMvpPresenter<V extends BaseMvpView> implements LifecycleObserver {
}
