/*
 * Click listener that closes LunarDetailActivity through finish(), whatever view was clicked.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class LunarDetailFinishListener implements View.OnClickListener {
    final LunarDetailActivity activity;

    LunarDetailFinishListener(LunarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
