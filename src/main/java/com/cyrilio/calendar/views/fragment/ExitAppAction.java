/*
 * A callback that finishes every activity tracked by AppManager and then ends the process with
 * status 0.
 */
package com.cyrilio.calendar.views.fragment;

import com.demo.kuky.thirdadpart.AdActionCallback;
import com.dallaza.base.android.kotlin.AppManager;

public final class ExitAppAction implements AdActionCallback {

    ExitAppAction() {
    }


    @Override
    public void onAction() {
        AppManager.finishAll();
        System.exit(0);
        // Reached only if System.exit returns, which it does not do normally.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
