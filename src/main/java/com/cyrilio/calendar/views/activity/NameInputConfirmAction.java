package com.cyrilio.calendar.views.activity;

import android.app.Dialog;
import android.content.Context;

import com.cyrilio.calendar.util.CalendarProvider;
import com.dallaza.base.android.kotlin.util.ToastUtils;

/**
 * Confirm action for the name input dialog.
 */
final class NameInputConfirmAction extends b.f.b.k implements b.f.a.c_2 {
    final CreateSchedulesActivity activity;

    NameInputConfirmAction(CreateSchedulesActivity createSchedulesActivity) {
        super(2);
        this.activity = createSchedulesActivity;
    }

    @Override
    public Object a(Object dialog, Object value) {
        a((Dialog) dialog, (String) value);
        return b.t.a;
    }

    public final void a(Dialog dialog, String str) {
        b.f.b.j.c(dialog, "d");
        b.f.b.j.c(str, "value");
        // A local calendar is created only when b.j.i.a returns false for the value. Otherwise a
        // toast is shown and the dialog stays open for another try.
        if (!b.j.i.a((CharSequence) str)) {
            CalendarProvider.instance.createLocalCalendar(this.activity, str);
            dialog.dismiss();
        } else {
            ToastUtils.show$default((Context) this.activity, "输入用户名有误，请检查", 0, 4, null);
        }
    }
}
