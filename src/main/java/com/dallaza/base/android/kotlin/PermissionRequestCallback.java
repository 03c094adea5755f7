package com.dallaza.base.android.kotlin;

import java.util.List;

/**
 * Result of a runtime permission request.
 */
public interface PermissionRequestCallback {

    /**
     * Gets the permissions that were not granted; the list is empty when all were granted.
     */
    void onResult(List<String> deniedPermissions);
}
