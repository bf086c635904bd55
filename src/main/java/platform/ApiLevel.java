package platform;

import android.os.Build;

/** Platform version checks (as GMS PlatformVersion). */
public final class ApiLevel {

    public static boolean isAtLeastO() {
        // API 26 is Android 8.0.
        return Build.VERSION.SDK_INT >= 26;
    }
}
