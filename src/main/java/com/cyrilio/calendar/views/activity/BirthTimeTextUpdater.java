/*
 * One-argument Kotlin function object that writes a string into the activity's birth_time_input
 * text view. invoke casts its argument to String, hands it to setBirthTimeText and returns Unit.
 */
package com.cyrilio.calendar.views.activity;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.cyrilio.calendar.R;

final class BirthTimeTextUpdater extends Lambda implements Function1 {
    final FortuneSettingsActivity activity;

    BirthTimeTextUpdater(FortuneSettingsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        this.setBirthTimeText((String)value);
        return Unit.INSTANCE;
    }

    public final void setBirthTimeText(String t) {
        // Throws at once on a null value, before any view lookup. A non-String argument has
        // already failed at the cast in invoke.
        Intrinsics.checkParameterIsNotNull(t, "t");
        TextView birthTimeInput = (TextView) this.activity.getView(R.id.birth_time_input);
        Intrinsics.checkExpressionValueIsNotNull(birthTimeInput, "birth_time_input");
        birthTimeInput.setText((CharSequence)t);
    }
}
