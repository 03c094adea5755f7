/*
 * Main-thread result handler for the upcoming insert. It clears and unfocuses the input field,
 * then shows a toast whose text depends on whether the returned row id is positive.
 */
package com.cyrilio.calendar.views.fragment;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.dallaza.base.android.kotlin.util.ToastUtils;

final class UpcomingInsertConsumer<T> implements io.reactivex.functions.Consumer<Long> {
    final UpcomingEditorActionListener listener;
    final TextView editText;

    UpcomingInsertConsumer(UpcomingEditorActionListener listener, TextView editText) {
        this.listener = listener;
        this.editText = editText;
    }

    @Override
    public final void accept(Long it) {
        // The field is cleared before the activity check, so it is emptied even if the toast step
        // then throws for a detached fragment.
        TextView v = editText;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(v, "v");
        v.setText("");
        editText.clearFocus();
        FragmentActivity activity = listener.fragment.getActivity();
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(it.longValue() > 0L ? "创建待办事项成功" : "创建待办失败");
        sb.append("");
        ToastUtils.show(activity, sb.toString(), 0, 4, null);
    }
}
