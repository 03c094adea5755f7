package com.cyrilio.calendar.views.fragment;

import android.widget.TextView;

import com.cyrilio.calendar.R;

/**
 * 标注提醒类型
 */
final class RemindTypeHighlighter extends b.f.b.k implements b.f.a.a_2 {

    final CreateRemindFragment fragment;

    RemindTypeHighlighter(CreateRemindFragment createRemindFragment) {
        super(0);
        this.fragment = createRemindFragment;
    }

    @Override
    public Object a() {
        updateRemindStyle();
        return b.t.a;
    }

    /**
     * Gives remind_type the accent colour and the 6dp stroke background.
     */
    public final void updateRemindStyle() {
        ((TextView) this.fragment.findCachedView(R.id.remind_type)).setTextColor(this.fragment.getResources().getColor(R.color.colorAccent));
        ((TextView) this.fragment.findCachedView(R.id.remind_type)).setBackgroundResource(R.drawable.rect_stroke_6dp);
    }
}
