/*
 * Builds a non-cancelable alert dialog with a title, a message, a positive button and a negative
 * button. Each part is set up by a chained call that sets its text, text size, color resource and
 * visibility, then returns the same builder. The two button calls also install a listener that
 * passes the builder and the clicked view to the given callback. The static $default variants fill
 * in fallback values for every argument whose bit is set in the mask, then delegate to the
 * matching configure call.
 */
package com.cyrilio.calendar.views.widgets;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.view.View;
import android.widget.TextView;

import com.dallaza.base.android.kotlin.baseviews.BaseDialog;

import com.cyrilio.calendar.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlertDialogBuilder extends BaseDialog {

    @Override
    public int getLayoutId() {
        return 2131492927;
    }

    public AlertDialogBuilder(@NotNull Context context) {
        super(context, 0, 2, null);
    }

    /**
     * The color argument must be a color resource id, which is resolved through the host context's
     * resources, not a packed color value; visibility takes View.VISIBLE, INVISIBLE or GONE.
     */
    @NotNull
    public final AlertDialogBuilder configureTitle(@NotNull String title, float size, @ColorRes int color, int visibility) {
        ((TextView)this.getRootView().findViewById(R.id.alert_title)).setText(title);
        ((TextView)this.getRootView().findViewById(R.id.alert_title)).setTextSize(size);
        ((TextView)this.getRootView().findViewById(R.id.alert_title)).setVisibility(visibility);
        ((TextView)this.getRootView().findViewById(R.id.alert_title)).setTextColor(this.getHostContext().getResources().getColor(color));
        return this;
    }

    /**
     * Replaces the positive view's click listener on every call; a null callback still installs a
     * listener, so taps are consumed but do nothing.
     */
    @NotNull
    public final AlertDialogBuilder configurePositive(@NotNull String positive, float size, @ColorRes int color, @Nullable Function2<? super AlertDialogBuilder, ? super View, Unit> callback, int visibility) {
        ((TextView)this.getRootView().findViewById(R.id.alert_positive)).setText(positive);
        ((TextView)this.getRootView().findViewById(R.id.alert_positive)).setTextSize(size);
        ((TextView)this.getRootView().findViewById(R.id.alert_positive)).setVisibility(visibility);
        ((TextView)this.getRootView().findViewById(R.id.alert_positive)).setTextColor(this.getHostContext().getResources().getColor(color));
        ((TextView)this.getRootView().findViewById(R.id.alert_positive)).setOnClickListener(new PositiveClickListener(this, callback));
        return this;
    }

    /**
     * Same steps as configureTitle, applied to the message view; TextView.setTextSize(float) takes
     * the size in scaled pixels.
     */
    @NotNull
    public final AlertDialogBuilder configureMessage(@NotNull String message, float size, @ColorRes int color, int visibility) {
        ((TextView)this.getRootView().findViewById(R.id.alert_message)).setText(message);
        ((TextView)this.getRootView().findViewById(R.id.alert_message)).setTextSize(size);
        ((TextView)this.getRootView().findViewById(R.id.alert_message)).setVisibility(visibility);
        ((TextView)this.getRootView().findViewById(R.id.alert_message)).setTextColor(this.getHostContext().getResources().getColor(color));
        return this;
    }

    /**
     * Mirrors configurePositive for the negative view, routing clicks through a
     * NegativeClickListener.
     */
    @NotNull
    public final AlertDialogBuilder configureNegative(@NotNull String negative, float size, @ColorRes int color, @Nullable Function2<? super AlertDialogBuilder, ? super View, Unit> callback, int visibility) {
        ((TextView)this.getRootView().findViewById(R.id.alert_negative)).setText(negative);
        ((TextView)this.getRootView().findViewById(R.id.alert_negative)).setTextSize(size);
        ((TextView)this.getRootView().findViewById(R.id.alert_negative)).setVisibility(visibility);
        ((TextView)this.getRootView().findViewById(R.id.alert_negative)).setTextColor(this.getHostContext().getResources().getColor(color));
        ((TextView)this.getRootView().findViewById(R.id.alert_negative))
                .setOnClickListener(new NegativeClickListener(this, callback));
        return this;
    }

    @Override
    protected void initView() {
        // Back presses and outside touches never dismiss the dialog, so closing it is left to the
        // button callbacks or other code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * In the int i, bit 1 resets the title to an empty string, bit 2 sets size 16, bit 4 picks the
     * fallback color and bit 8 makes it VISIBLE; e.g. i = 6 keeps the given title and visibility
     * but uses size 16 and the fallback color.
     */
    public static AlertDialogBuilder configureTitle$default(AlertDialogBuilder builder, String title, float size,
                                                            int color, int visibility, int i, Object obj) {
        if ((i & 1) != 0) {
            title = "";
        }
        if ((i & 2) != 0) {
            size = 16.0f;
        }
        if ((i & 4) != 0) {
            color = 2131099708;
        }
        if ((i & 8) != 0) {
            visibility = View.VISIBLE;
        }
        return builder.configureTitle(title, size, color, visibility);
    }

    /**
     * Bits 1, 2, 4, 8 and 16 of i reset the text, size (14), color, callback (null) and visibility
     * (VISIBLE); e.g. i = 24 drops the callback and shows the button while keeping the given text,
     * size and color.
     */
    public static AlertDialogBuilder configurePositive$default(AlertDialogBuilder builderVar, String positive, float size,
                                                               int color, Function2 callback, int visibility, int i, Object obj) {
        if ((i & 1) != 0) {
            positive = "";
        }
        if ((i & 2) != 0) {
            size = 14.0f;
        }
        if ((i & 4) != 0) {
            color = 2131099708;
        }
        if ((i & 8) != 0) {
            callback = (Function2)null;
        }
        if ((i & 16) != 0) {
            visibility = View.VISIBLE;
        }
        return builderVar.configurePositive(positive, size, color, callback, visibility);
    }

    /**
     * Same bit layout as configureTitle$default, but the fallback size is 14 rather than 16; i = 0
     * passes every argument through unchanged.
     */
    public static AlertDialogBuilder configureMessage$default(AlertDialogBuilder builderVar, String message, float size,
                                                              int color, int visibility, int i, Object obj) {
        if ((i & 1) != 0) {
            message = "";
        }
        if ((i & 2) != 0) {
            size = 14.0f;
        }
        if ((i & 4) != 0) {
            color = 2131099708;
        }
        if ((i & 8) != 0) {
            visibility = View.VISIBLE;
        }
        return builderVar.configureMessage(message, size, color, visibility);
    }

    /**
     * Same bits and fallbacks as configurePositive$default, applied to the negative view; i = 31
     * replaces all five arguments.
     */
    public static AlertDialogBuilder configureNegative$default(AlertDialogBuilder builderVar, String negative, float size,
                                                               int color, Function2 callback, int visibility, int i, Object obj) {
        if ((i & 1) != 0) {
            negative = "";
        }
        if ((i & 2) != 0) {
            size = 14.0f;
        }
        if ((i & 4) != 0) {
            color = 2131099708;
        }
        if ((i & 8) != 0) {
            callback = (Function2)null;
        }
        if ((i & 16) != 0) {
            visibility = View.VISIBLE;
        }
        return builderVar.configureNegative(negative, size, color, callback, visibility);
    }
}
