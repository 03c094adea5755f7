/*
 * Click listener that closes ModernChineseLunarActivity through finish(), whatever view was
 * clicked.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class ModernFinishListener implements View.OnClickListener {
    final ModernChineseLunarActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    ModernFinishListener(ModernChineseLunarActivity activity) {
        this.activity = activity;
    }
}
