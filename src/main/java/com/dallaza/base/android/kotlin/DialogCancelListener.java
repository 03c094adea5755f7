/*
 * A one-method callback that takes no arguments and returns nothing.
 */
package com.dallaza.base.android.kotlin;

public interface DialogCancelListener {
    void onCancel();
}
