package com.dallaza.base.android.kotlin.baseviews;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dallaza.base.android.kotlin.AppManager;
import com.dallaza.base.android.kotlin.PermissionRequestCallback;
import com.dallaza.base.android.kotlin.PermissionResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @description app端activity页面的基类
 */

public abstract class BaseActivity extends AppCompatActivity {
    private static final int PERMISSION_REQUEST_CODE = 0x7f;

    private PermissionRequestCallback permissionCallback;
    private List<String> pendingPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        // No action bar where hasToolbar says so, nor on a screen that draws its own header.
        if (!hasToolbar() || needCustomBehavior()) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        AppManager.addActivity(this);
        setContentView(getLayoutId());
        updateSystemBars();
        // Each screen overrides the hook names it uses. Views and data come first, then after-init
        // work and event subscriptions, then listeners.
        initActivity(savedInstanceState);
        initView(savedInstanceState);
        initViews(savedInstanceState);
        init(savedInstanceState);
        initData(savedInstanceState);
        initData();
        afterInit();
        subscribeEvents();
        pickContact();
        initListener();
        setListener();
        setListeners();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.removeActivity(this);
    }

    protected abstract int getLayoutId();

    protected void initActivity(Bundle savedInstanceState) {}

    protected void initView(Bundle savedInstanceState) {}

    protected void initViews(Bundle savedInstanceState) {}

    protected void init(Bundle savedInstanceState) {}

    protected void initData(Bundle savedInstanceState) {}

    protected void initData() {}

    protected void afterInit() {}

    protected void subscribeEvents() {}

    protected void pickContact() {}

    protected void initListener() {}

    protected void setListener() {}

    protected void setListeners() {}

    protected void bindListeners() {}

    /**
     * True runs the window full screen, without the status bar.
     */
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * False drops the window's action bar.
     */
    protected boolean hasToolbar() {
        return true;
    }

    /**
     * True for a screen that draws its own header, so the window's action bar is dropped.
     */
    protected boolean needCustomBehavior() {
        return false;
    }

    /**
     * True lets the layout draw under a transparent status bar.
     */
    protected boolean enableImmersive() {
        return false;
    }

    protected boolean isToolbarEnabled() {
        return false;
    }

    /**
     * Applies the immersive status bar of enableImmersive or isToolbarEnabled.
     */
    public void updateSystemBars() {
        if (!enableImmersive() && !isToolbarEnabled()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void applyWindowStyle() {
        updateSystemBars();
    }

    protected void launchActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * Asks for the permissions not yet granted, all in one request, and reports the denied ones;
     * with none missing it reports an empty list at once.
     */
    public void requestRuntimePermissions(String[] permissions, PermissionRequestCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onResult(missing);
            return;
        }
        permissionCallback = callback;
        pendingPermissions = missing;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
    }

    public void requestPermissions(String[] permissions, PermissionResultListener listener) {
        requestRuntimePermissions(permissions, listener);
    }

    public void requestPermission(String[] permissions, PermissionResultListener listener) {
        requestRuntimePermissions(permissions, listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE || permissionCallback == null) {
            return;
        }
        // A permission missing from the results (an interrupted request brings none) counts as
        // denied unless it is held by now.
        List<String> denied = new ArrayList<>();
        List<String> answered = Arrays.asList(permissions);
        for (String permission : pendingPermissions) {
            int i = answered.indexOf(permission);
            boolean granted = i >= 0 && i < grantResults.length
                    ? grantResults[i] == PackageManager.PERMISSION_GRANTED
                    : ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                denied.add(permission);
            }
        }
        PermissionRequestCallback callback = permissionCallback;
        permissionCallback = null;
        callback.onResult(denied);
    }
}
