/*
 * Hides the soft keyboard through the system InputMethodManager, using the window token of the
 * given view; hideSoftInput is an alias of hideKeyboard.
 */
package com.dallaza.base.android.kotlin.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    private KeyboardUtils() {}

    /**
     * Hides the soft keyboard shown for the window that holds view.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 sets no HIDE_IMPLICIT_ONLY, so the keyboard is hidden whether it was shown
            // implicitly or explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }
}
