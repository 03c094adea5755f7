/*
 * Click listener that runs the AlertTypeSelectFragment's onFinish callback when one is set.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.view.View;
import kotlin.jvm.functions.Function0;

final class AlertTypeConfirmClickListener implements View.OnClickListener {
    final AlertTypeSelectFragment fragment;

    AlertTypeConfirmClickListener(AlertTypeSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        Function0 onFinish = AlertTypeSelectFragment.getOnFinish(this.fragment);
        // If no callback is registered, the click does nothing instead of failing.
        if (onFinish != null) {
            onFinish.invoke();
        }

    }
}
