package j5;

import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

/** Facebook's FetchedAppSettingsManager under its R8 name. */
public final class o_2 {
    public static final o_2 a = new o_2();

    private o_2() {
    }

    /** FetchedAppSettingsManager.queryAppSettings; null when there are no settings. */
    public static n f(String applicationId, boolean forceRequery) {
        FetchedAppSettings settings =
                FetchedAppSettingsManager.queryAppSettings(applicationId, forceRequery);
        return settings == null ? null : new n(settings);
    }
}
