package com.cyrilio.calendar.views.activity;

import android.app.Dialog;
import android.content.Context;

import com.cyrilio.calendar.util.CalendarProvider;
import com.dallaza.base.android.kotlin.util.ToastUtils;

/**
 * Confirm action for the name input dialog.
 */
final class NameInputConfirmAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    final CreateSchedulesActivity activity;

    NameInputConfirmAction(CreateSchedulesActivity createSchedulesActivity) {
        super(2);
        this.activity = createSchedulesActivity;
    }

    @Override
    public Object invoke(Object dialog, Object value) {
        invoke((Dialog) dialog, (String) value);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Dialog dialog, String str) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dialog, "d");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(str, "value");
        // A local calendar is created only when StringsKt.isBlank returns false for the value. Otherwise a
        // toast is shown and the dialog stays open for another try.
        if (!kotlin.text.StringsKt.isBlank((CharSequence) str)) {
            CalendarProvider.instance.createLocalCalendar(this.activity, str);
            dialog.dismiss();
        } else {
            ToastUtils.show$default((Context) this.activity, "输入用户名有误，请检查", 0, 4, null);
        }
    }
}
