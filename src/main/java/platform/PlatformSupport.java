package platform;

import android.os.Build;

/** Whether the platform has the APIs of Android 7.0 (API 24) and later. */
public final class PlatformSupport {

    private PlatformSupport() {
    }

    public static boolean isAvailable() {
        // Checks the running device's SDK level, not the compile SDK.
        return Build.VERSION.SDK_INT >= 24;
    }
}
