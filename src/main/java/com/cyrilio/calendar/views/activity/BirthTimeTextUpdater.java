package com.cyrilio.calendar.views.activity;

import android.widget.TextView;

import b.Unit;
import b.f.a.Function1;
import b.f.b.Intrinsics;
import b.f.b.Lambda;

import com.cyrilio.calendar.R;

/**
 * Callback that writes the chosen birth time text into birth_time_input. invoke casts its argument
 * to String, so any other type fails there.
 */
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
        Intrinsics.c(t, "t");
        TextView birthTimeInput = (TextView) this.activity.getView(R.id.birth_time_input);
        Intrinsics.a(birthTimeInput, "birth_time_input");
        birthTimeInput.setText((CharSequence)t);
    }
}
