/*
 * Resets remind_freq to the color and background pair that the other reset classes use. It is
 * exposed as a zero-argument function: invoke runs reset and returns Unit, so the object fits
 * callers that expect a function with no result.
 */
package com.cyrilio.calendar.views.fragment;

import android.widget.TextView;

import com.cyrilio.calendar.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RemindFreqColorReset extends Lambda implements Function0 {
    final CreateRemindFragment fragment;

    RemindFreqColorReset(CreateRemindFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Returning Unit.INSTANCE satisfies Function0's Object return type.
        reset();
        return Unit.INSTANCE;
    }

    public final void reset() {
        ((TextView) fragment.findCachedView(R.id.remind_freq)).setTextColor(fragment.getResources().getColor(2131099708));
        ((TextView) fragment.findCachedView(R.id.remind_freq)).setBackgroundResource(2131231056);
    }
}
