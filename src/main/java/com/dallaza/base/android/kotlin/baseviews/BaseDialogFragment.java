/*
 * Sets the order in which a dialog fragment is built. onCreateView drops the dialog title and
 * inflates getLayoutId, then onViewCreated runs initView and afterInit. onStart then applies the
 * window settings saved by configureWindow or its two aliases. Those settings wait in fields until
 * then, so a call made after the dialog has started shows only at the next onStart. The stored
 * Kotlin function runs after each dismiss.
 */
package com.dallaza.base.android.kotlin.baseviews;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import kotlin.jvm.functions.Function0;

/**
 * @description app端dialog fragment的基类
 */

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Stays false until configureWindow runs; while it is false, onStart leaves the window as the
     * theme made it.
     */
    private boolean windowConfigured;
    private int windowWidth;
    private int windowHeight;
    private int windowGravity;
    private int windowAnimations;
    private Function0<?> onDismiss;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is null when no dialog was created, for example when showsDialog is false,
        // so the title request is skipped then.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        afterInit();
    }

    /**
     * The window values given to configureWindow are applied here, once the dialog has a window.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (windowConfigured && window != null) {
            // setLayout takes pixel sizes or MATCH_PARENT and WRAP_CONTENT, and
            // setWindowAnimations takes a style resource that holds the enter and exit animations.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(windowWidth, windowHeight);
            window.setGravity(windowGravity);
            window.setWindowAnimations(windowAnimations);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismiss != null) {
            // Runs after the fragment's own dismiss handling in super.
            onDismiss.invoke();
        }
    }

    /**
     * Subclasses override this or getLayoutRes.
     */
    public int getLayoutId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        // Returns 0 unless it is overridden, so a subclass must supply a real layout here or in
        // getLayoutId.
        return 0;
    }

    protected void initView() {}

    protected void afterInit() {}

    public void configureWindow(int width, int height, int gravity, int animStyleRes) {
        windowConfigured = true;
        windowWidth = width;
        windowHeight = height;
        windowGravity = gravity;
        windowAnimations = animStyleRes;
    }

    public void setupPopup(int width, int height, int gravity, int animStyleRes) {
        configureWindow(width, height, gravity, animStyleRes);
    }

    public void setWindowAttributes(int width, int height, int gravity, int animStyleRes) {
        configureWindow(width, height, gravity, animStyleRes);
    }

    /**
     * Called whenever the dialog is dismissed.
     */
    public void setOnDismissCallback(Function0<?> callback) {
        // Replaces any earlier callback; null turns the callback off.
        onDismiss = callback;
    }

    public void setOnDismissListener(Function0<?> listener) {
        setOnDismissCallback(listener);
    }
}
