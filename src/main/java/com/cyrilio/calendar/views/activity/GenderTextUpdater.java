/*
 * One-argument Kotlin function object that puts a string into the activity's gender_input text
 * view. invoke casts its argument to String, passes it to setGenderText and returns Unit.
 */
package com.cyrilio.calendar.views.activity;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.cyrilio.calendar.R;

final class GenderTextUpdater extends Lambda implements Function1 {
    final FortuneSettingsActivity activity;

    GenderTextUpdater(FortuneSettingsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        this.setGenderText((String)value);
        return Unit.INSTANCE;
    }

    public final void setGenderText(String t) {
        // Null throws here before the view is touched. The lookup that follows throws as well if
        // the activity has no gender_input view.
        Intrinsics.checkParameterIsNotNull(t, "t");
        TextView genderInput = (TextView) this.activity.getView(R.id.gender_input);
        Intrinsics.checkExpressionValueIsNotNull(genderInput, "gender_input");
        genderInput.setText((CharSequence)t);
    }
}
