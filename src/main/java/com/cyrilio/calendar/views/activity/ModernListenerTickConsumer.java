/*
 * Ties a Long stream to ModernChineseLunarActivity: the emitted value is ignored, and each
 * emission only triggers hideIndicator through the activity's accessor.
 */
package com.cyrilio.calendar.views.activity;

import io.reactivex.functions.Consumer;

/**
 * On each tick, hides the indicator of the activity.
 */
final class ModernListenerTickConsumer<T> implements Consumer<Long> {
    final ModernChineseLunarActivity activity;

    @Override
    public final void accept(Long it) {
        ModernChineseLunarActivity.access$hideIndicator(this.activity);
    }

    ModernListenerTickConsumer(ModernChineseLunarActivity activity) {
        this.activity = activity;
    }
}
