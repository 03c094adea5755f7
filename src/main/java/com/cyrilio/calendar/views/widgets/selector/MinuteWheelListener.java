package com.cyrilio.calendar.views.widgets.selector;

final class MinuteWheelListener implements com.contrarywind.c.b_2 {
    final AlertTypeCustomSelectFragment fragment;

    MinuteWheelListener(AlertTypeCustomSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int it) {
        // Wraps into 0..59 for any index from -60 up; e.g. -1 gives 59.
        AlertTypeCustomSelectFragment.setSelectedMinute(this.fragment, (it + 60) % 60);
        AlertTypeCustomSelectFragment.refreshResultText(this.fragment);
    }
}
