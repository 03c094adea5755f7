/*
 * Base dialog that inflates a subclass layout in its constructor, lets the subclass work on it
 * through initView, and then installs it as content. The window is then sized to 80% of the screen
 * width with wrapped height through setWidth and setHeight, which subclasses may call again to
 * resize it.
 */
package com.dallaza.base.android.kotlin.baseviews;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dallaza.base.android.kotlin.DialogThemes;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * @description dialog的基类
 */

public abstract class BaseDialog extends Dialog {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final View rootView;

    public BaseDialog(Context context) {
        this(context, DialogThemes.DEFAULT);
    }

    /**
     * Mask bit 2 stands for the default theme.
     */
    public BaseDialog(Context context, int themeRes, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? DialogThemes.DEFAULT : themeRes);
    }

    public BaseDialog(Context context, int themeRes) {
        super(context, themeRes);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // getLayoutId and initView run from this constructor, before any subclass field
        // initializers, so overrides must not rely on subclass fields.
        rootView = mInflater.inflate(getLayoutId(), null, false);
        initView();

        setContentView(rootView);

        double screenWidth = (double) mContext.getResources().getDisplayMetrics().widthPixels;
        // For example, a 1080-pixel-wide screen gives 864.0, and intValue drops any fraction.
        Double ratio = screenWidth * 0.8D;
        setWidth(ratio.intValue());
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    protected void initView() {}

    public abstract int getLayoutId();

    public void setHeight(int h) {
        // Reads the current window attributes, changes one dimension and writes them back, so the
        // other fields keep their values.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = h;
        getWindow().setAttributes(lp);
    }

    public void setWidth(int l) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = l;
        getWindow().setAttributes(lp);
    }

    protected final Context getHostContext() {
        return mContext;
    }

    protected final View getRootView() {
        return rootView;
    }
}
