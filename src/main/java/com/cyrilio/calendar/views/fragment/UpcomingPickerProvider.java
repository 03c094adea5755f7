package com.cyrilio.calendar.views.fragment;

/**
 * 初始化选择器
 */
final class UpcomingPickerProvider extends b.f.b.k implements b.f.a.a_2 {

    final CreateUpcomingFragment fragment;

    UpcomingPickerProvider(CreateUpcomingFragment createUpcomingFragment) {
        super(0);
        this.fragment = createUpcomingFragment;
    }

    /**
     * Delegates to buildTimePicker on every call; this class keeps no picker of its own.
     */
    public final com.a.a.f.h getPicker() {
        return CreateUpcomingFragment.buildTimePickerOf(this.fragment);
    }

    @Override
    public Object a() {
        return getPicker();
    }
}
