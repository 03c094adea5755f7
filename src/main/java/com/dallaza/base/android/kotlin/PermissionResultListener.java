package com.dallaza.base.android.kotlin;

import java.util.List;

/**
 * Result of a runtime permission request, split into granted and denied.
 */
public interface PermissionResultListener extends PermissionRequestCallback {

    void onGranted();

    void onDenied(List<String> deniedPermissions);

    @Override
    default void onResult(List<String> deniedPermissions) {
        if (deniedPermissions.isEmpty()) {
            onGranted();
        } else {
            onDenied(deniedPermissions);
        }
    }
}
