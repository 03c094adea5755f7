/*
 * Click listener that reads the current position of the cus_select wheel in the picker fragment.
 * It posts that position, together with the fragment's frequency type, as a FreqSelectContent
 * event.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.view.View;
import com.contrarywind.view.WheelView;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.event.FreqSelectContent;
import com.dallaza.base.android.kotlin.ContactPicker;
import kotlin.jvm.internal.Intrinsics;

final class CustomFrequencyConfirmClickListener implements View.OnClickListener {
    final AlertFrequencyPickerFragment fragment;

    CustomFrequencyConfirmClickListener(AlertFrequencyPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        WheelView wheel = (WheelView)this.fragment.getCachedView(R.id.cus_select);
        Intrinsics.checkExpressionValueIsNotNull(wheel, "cus_select");
        int pos = wheel.getCurrentItem();
        WheelView countWheel = (WheelView)this.fragment.getCachedView(R.id.cus_select);
        Intrinsics.checkExpressionValueIsNotNull(countWheel, "cus_select");
        // The count comes from the same wheel as the position, so the modulo range below matches
        // that wheel's items.
        int countAll = countWheel.getItemsCount();
        // Adding the count before the modulo folds the position into 0 to count minus 1: with 5
        // items, position 2 stays 2 and position -1 becomes 4.
        ContactPicker.getBus().post(new FreqSelectContent(AlertFrequencyPickerFragment.access$getFrequencyType$p(this.fragment), (pos + countAll) % countAll));
    }
}
