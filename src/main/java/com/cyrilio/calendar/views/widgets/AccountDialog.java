/*
 * Shows a non-cancelable account dialog that hands control back to the caller through two
 * callbacks. The caller stores the callbacks with the setters. initView attaches click listeners
 * to the save and cancel views, and these read the callbacks back through the static accessors at
 * click time. As a result, a callback set or replaced after the view is built still takes effect,
 * and a null one turns the click into a no-op. Save passes the text of the account input field
 * along with the dialog.
 */
package com.cyrilio.calendar.views.widgets;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dallaza.base.android.kotlin.baseviews.BaseDialog;

import com.cyrilio.calendar.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccountDialog extends BaseDialog {
    private Function2<? super Dialog, ? super String, Unit> saveCallback;
    private Function1<? super Dialog, Unit> cancelCallback;

    public final void setCancelCallback(@Nullable Function1<? super Dialog, Unit> callback) {
        this.cancelCallback = callback;
    }

    public final void setSaveCallback(@Nullable Function2<? super Dialog, ? super String, Unit> callback) {
        this.saveCallback = callback;
    }

    // accessors used by the click listeners
    public static final Function2 getSaveCallback(AccountDialog dialog) {
        return dialog.saveCallback;
    }

    public static final Function1 getCancelCallback(AccountDialog dialog) {
        return dialog.cancelCallback;
    }

    @Override
    public int getLayoutId() {
        return 2131492926;
    }

    public AccountDialog(@NotNull Context context) {
        super(context, 0, 2, null);
    }

    @Override
    protected void initView() {
        // Back presses and taps outside the window don't dismiss this dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        ((TextView) getRootView().findViewById(R.id.account_save))
                .setOnClickListener(new AccountSaveClickListener(this));

        ((TextView) getRootView().findViewById(R.id.account_cancel))
                .setOnClickListener(new AccountCancelClickListener(this));
    }
}
