/*
 * Checks a runtime permission against the context from AppContextProvider. It returns true only
 * when the check reports PERMISSION_GRANTED and false for any other result.
 */
package internal;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.AppContextProvider;

/**
 * Tells whether the app holds a permission, for the static helpers that have no context.
 */
final class PermissionHelper {
    private PermissionHelper() {
    }

    static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(AppContextProvider.getContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }
}
