package com.cyrilio.calendar.views.widgets.selector;

import android.view.View;

import com.cyrilio.calendar.event.OpenCustomAlertSelect;
import com.dallaza.base.android.kotlin.ContactPicker;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AlertTypeItemClickFunction extends Lambda implements Function2 {
    final AlertTypeSelectFragment fragment;

    AlertTypeItemClickFunction(AlertTypeSelectFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object index, Object view) {
        this.handleItemClick(((Number)index).intValue(), (View)view);
        return Unit.INSTANCE;
    }

    /**
     * Index 0 is exclusive: choosing it clears the others. The last item opens the custom picker
     * without changing the selection. Any other item replaces index 0 if that was set; otherwise
     * it toggles only when callHasOtherSelection allows it.
     */
    public final void handleItemClick(int index, View view) {
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
        if (index == 0) {
            if (AlertTypeSelectFragment.callHasOtherSelection(this.fragment, index)) {
                // The new array has nine entries with only index 0 set.
                AlertTypeSelectFragment.setSelectedItems(this.fragment, new boolean[]{true, false, false, false, false, false, false, false, false});
            }
        } else if (index == AlertTypeSelectFragment.getAlertAdapter(this.fragment).getItemCount() - 1) {
            // The last item opens the custom alert picker
            ContactPicker.getBus().post(new OpenCustomAlertSelect(false, 1, (DefaultConstructorMarker)null));
        } else if (AlertTypeSelectFragment.getSelectedItems(this.fragment)[0]) {
            // Index 0 is cleared so it is never set alongside another item.
            AlertTypeSelectFragment.getSelectedItems(this.fragment)[0] = false;
            AlertTypeSelectFragment.getSelectedItems(this.fragment)[index] = true;
        } else if (AlertTypeSelectFragment.callHasOtherSelection(this.fragment, index)) {
            AlertTypeSelectFragment.getSelectedItems(this.fragment)[index] = !AlertTypeSelectFragment.getSelectedItems(this.fragment)[index];
        }

        // Runs after every branch, including the custom-picker one.
        AlertTypeSelectFragment.callApplySelection(this.fragment, AlertTypeSelectFragment.getSelectedItems(this.fragment));
    }
}
