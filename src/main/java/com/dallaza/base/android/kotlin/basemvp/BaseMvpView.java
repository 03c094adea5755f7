package com.dallaza.base.android.kotlin.basemvp;

/**
 * @description mvp模式中view的基类
 */

public interface BaseMvpView {
}
