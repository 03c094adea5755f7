/*
 * Click handler that finishes the web details activity it was built with; there is no check or
 * confirmation step.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
    final WebDetailsActivity activity;

    FinishOnClickListener(WebDetailsActivity webDetailsActivity) {
        this.activity = webDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
