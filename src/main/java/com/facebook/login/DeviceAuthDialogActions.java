package com.facebook.login;

import android.view.View;

/**
 * DeviceAuthDialog's cancel-button action for callers outside its package (onCancel is
 * protected).
 */
public final class DeviceAuthDialogActions {
    private DeviceAuthDialogActions() {
    }

    /** What the dialog's cancel button does: cancels the device login. */
    public static void cancelClick(DeviceAuthDialog dialog, View view) {
        // Reachable only because this class sits in DeviceAuthDialog's package.
        dialog.onCancel();
    }
}
