/*
 * Base fragment that inflates the subclass layout, then runs initViews, afterInit and
 * setupListeners in that order once the view exists; navigateTo starts another activity from the
 * host.
 */
package com.dallaza.base.android.kotlin.baseviews;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;

/**
 * @description app端fragment页面的基类
 */

public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(savedInstanceState);
        afterInit();
        setupListeners();
    }

    protected abstract int getLayoutId();

    //初始化控件、数据等
    protected abstract void initViews(Bundle savedInstanceState);

    protected void afterInit() {
    }

    /**
     * 初始化事件监听器
     */
    protected void setupListeners() {
    }


    /**
     * 顺着栈结构向当前activity后面压栈，返回时可直接以栈的规则结束
     */
    public final Unit navigateTo(Class<?> clazz) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(getActivity(), clazz));
            return Unit.INSTANCE;
        }
        // Returns null instead of Unit when the fragment has no host activity, and then no
        // activity is started.
        return null;
    }
}
