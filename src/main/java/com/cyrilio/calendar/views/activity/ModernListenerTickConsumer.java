package com.cyrilio.calendar.views.activity;

import io.reactivex.functions.Consumer;

/**
 * On each tick, hides the indicator of the activity the listener belongs to.
 */
final class ModernListenerTickConsumer<T> implements Consumer<Long> {
    final ModernChineseLunarActivity$setListener$3 listener;

    @Override
    public final void accept(Long it) {
        ModernChineseLunarActivity.hideIndicator(this.listener.activity);
    }

    ModernListenerTickConsumer(ModernChineseLunarActivity$setListener$3 listener) {
        this.listener = listener;
    }
}
