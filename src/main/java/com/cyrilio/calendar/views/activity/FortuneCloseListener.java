/*
 * Click handler that ends the FortuneSettingsActivity it holds by calling finish(). The clicked
 * view is not read.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class FortuneCloseListener implements View.OnClickListener {
    final FortuneSettingsActivity activity;

    FortuneCloseListener(FortuneSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}
