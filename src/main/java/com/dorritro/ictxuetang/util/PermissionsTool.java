package com.dorritro.ictxuetang.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions not yet granted, with request code 1.
 */
public class PermissionsTool {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private PermissionsTool(Activity activity) {
        this.activity = activity;
    }

    public static PermissionsTool with(Activity activity) {
        return new PermissionsTool(activity);
    }

    public PermissionsTool addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    /**
     * Requests the missing permissions; the answer comes to onRequestPermissionsResult.
     *
     * @return the permissions that were missing, empty when all are granted
     */
    public List<String> initPermission() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
        }
        return missing;
    }
}
