package com.cyrilio.calendar.views.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dallaza.base.android.kotlin.util.ToastUtils;

/**
 * Saves the typed text as a new to-do when the keyboard action is submitted.
 */
final class UpcomingEditorActionListener implements TextView.OnEditorActionListener {
    final SubUpcomingFragment fragment;

    UpcomingEditorActionListener(SubUpcomingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only action id 6 is handled; every other action is ignored here.
        if (actionId != 6) return false;
        String content = v.getText().toString();
        // Content rejected by this check gets a toast asking for to-do text, and nothing is saved.
        // The text is passed on untrimmed.
        if (b.j.i.a((CharSequence) content)) {
            FragmentActivity activity = fragment.getActivity();
            if (activity == null) {
                b.f.b.j.a();
            }
            ToastUtils.show(activity, "请输入待办内容", 0, 4, null);
        } else {
            a.a.ab.a((a.a.ae) new UpcomingInsertSource(this, content))
                    .b(a.a.i.a_2.b())
                    .a(a.a.a.b.a_2.a())
                    .a((a.a.d.f) new UpcomingInsertConsumer(this, v), (a.a.d.f) UpcomingErrorConsumer.INSTANCE);
        }
        // Both paths return false, so the editor's default action handling still runs.
        return false;
    }
}
