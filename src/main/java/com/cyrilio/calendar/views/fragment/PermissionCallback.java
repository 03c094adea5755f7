/*
 * Hooks that the permission dialog calls when its confirm or cancel button is clicked.
 */
package com.cyrilio.calendar.views.fragment;

public interface PermissionCallback {
    void onConfirm(boolean isSpecialMode);
    void onCancel();
}
