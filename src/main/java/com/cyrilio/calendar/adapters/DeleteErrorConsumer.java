package com.cyrilio.calendar.adapters;

import a.a.d.f;

import com.dallaza.base.android.kotlin.util.AppLogger;

final class DeleteErrorConsumer<T> implements f<Throwable> {

    /**
     * One shared stateless instance. A failed delete is only logged and not retried.
     */
    public static final DeleteErrorConsumer INSTANCE = new DeleteErrorConsumer();

    @Override
    public final void a(Throwable it) {
        AppLogger.log("del upcoming ERROR!! " + it.getMessage());
    }
}
