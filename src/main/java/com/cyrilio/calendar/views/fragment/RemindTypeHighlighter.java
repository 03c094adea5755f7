/*
 * Marks CreateRemindFragment's remind type field as active by giving it the accent color and a
 * stroked background. invoke runs this as a no-argument Kotlin function and returns Unit.
 */
package com.cyrilio.calendar.views.fragment;

import android.widget.TextView;

import com.cyrilio.calendar.R;

/**
 * 标注提醒类型
 */
final class RemindTypeHighlighter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    final CreateRemindFragment fragment;

    RemindTypeHighlighter(CreateRemindFragment createRemindFragment) {
        super(0);
        this.fragment = createRemindFragment;
    }

    @Override
    public Object invoke() {
        updateRemindStyle();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Both the color and the background are set on every call, so repeated calls have the same
     * effect as one.
     */
    public final void updateRemindStyle() {
        ((TextView) this.fragment.findCachedView(R.id.remind_type)).setTextColor(this.fragment.getResources().getColor(R.color.colorAccent));
        ((TextView) this.fragment.findCachedView(R.id.remind_type)).setBackgroundResource(R.drawable.rect_stroke_6dp);
    }
}
