/*
 * Final step of a sync: for every Unit it receives, it posts an UpdateCalendarEvent carrying the
 * immediate flag through ContactPicker.Companion.getInstance().
 */
package com.cyrilio.calendar.service;

import com.cyrilio.calendar.event.UpdateCalendarEvent;
import com.dallaza.base.android.kotlin.ContactPicker;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

final class SyncEventConsumer<T> implements Consumer<Unit> {
    /**
     * This is false for the start-up sync and true when a calendar change triggered it.
     */
    final boolean immediate;

    SyncEventConsumer(boolean immediate) {
        this.immediate = immediate;
    }

    @Override
    public final void accept(Unit it) {
        ContactPicker.Companion.getInstance().post(new UpdateCalendarEvent(this.immediate));
    }
}
