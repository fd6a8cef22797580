/*
 * Callback for a permission request: onGranted on success, onDenied with the names of the
 * permissions that were refused.
 */
package com.qx.wz.base;

import java.util.List;

public abstract interface PermissionListener
{

    public abstract void onGranted();

    public abstract void onDenied(List<String> deniedPermissions);
}
