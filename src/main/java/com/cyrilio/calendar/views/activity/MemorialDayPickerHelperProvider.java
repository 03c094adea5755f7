/*
 * Supplies the memorial day time picker as a no-argument function. Each invoke builds a new picker
 * through createPicker, so a caller that wants a single picker must keep the result.
 */
package com.cyrilio.calendar.views.activity;

import com.bigkoo.pickerview.view.TimePickerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MemorialDayPickerHelperProvider extends Lambda implements Function0 {
    private final UpdateMemorialDayActivity activity;

    MemorialDayPickerHelperProvider(UpdateMemorialDayActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return getPickerHelper();
    }

    public final TimePickerView getPickerHelper() {
        return UpdateMemorialDayActivity.createPicker(activity);
    }
}
