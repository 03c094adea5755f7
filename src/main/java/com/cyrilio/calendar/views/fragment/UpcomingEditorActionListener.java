/*
 * Editor action handler for the quick-add field. On the done action it either toasts a prompt for
 * blank input or starts an Rx pipeline: UpcomingInsertSource stores the item off the main thread,
 * UpcomingInsertConsumer reports the result on the main thread, and UpcomingErrorConsumer logs
 * failures.
 */
package com.cyrilio.calendar.views.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dallaza.base.android.kotlin.util.ToastUtils;

final class UpcomingEditorActionListener implements TextView.OnEditorActionListener {
    final SubUpcomingFragment fragment;

    UpcomingEditorActionListener(SubUpcomingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE; any other action returns at once without touching the
        // text.
        if (actionId != 6) return false;
        String content = v.getText().toString();
        // isBlank treats whitespace-only text like empty text, so input such as "   " gets the
        // prompt instead of being saved.
        if (kotlin.text.StringsKt.isBlank((CharSequence) content)) {
            FragmentActivity activity = fragment.getActivity();
            if (activity == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            ToastUtils.show(activity, "请输入待办内容", 0, 4, null);
        } else {
            io.reactivex.Single.create((io.reactivex.SingleOnSubscribe) new UpcomingInsertSource(this, content))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe((io.reactivex.functions.Consumer) new UpcomingInsertConsumer(this, v), (io.reactivex.functions.Consumer) UpcomingErrorConsumer.INSTANCE);
        }
        // Returning false reports the action as not consumed, so the editor's default handling
        // still runs after a save or a prompt.
        return false;
    }
}
