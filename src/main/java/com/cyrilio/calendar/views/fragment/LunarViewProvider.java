package com.cyrilio.calendar.views.fragment;

/**
 * Supplies the time picker that createTimePicker builds for the fragment.
 */
final class LunarViewProvider extends b.f.b.k implements b.f.a.a_2 {
    final ChineseLunarFragment fragment;

    LunarViewProvider(ChineseLunarFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        return invoke();
    }

    /**
     * The typed result of a().
     */
    public final com.a.a.f.h invoke() {
        return ChineseLunarFragment.createTimePicker(fragment);
    }
}
