/*
 * Click listener that ignores the clicked view and posts a new CloseFreqSelect event through
 * ContactPicker.Companion.get(); callers share the single instance held in INSTANCE.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.view.View;

import com.cyrilio.calendar.event.CloseFreqSelect;
import com.dallaza.base.android.kotlin.ContactPicker;

final class DialogOpenClickListener implements View.OnClickListener {
   public static final DialogOpenClickListener INSTANCE = new DialogOpenClickListener();

   @Override
   public final void onClick(View view) {
      ContactPicker bus = ContactPicker.Companion.get();
      Object event = new CloseFreqSelect(false, 1, null);
      bus.post(event);
   }
}
