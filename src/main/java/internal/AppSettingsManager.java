/*
 * Wraps Facebook's app settings lookup and gives callers an AppSettings that carries only the
 * restrictive-data setting.
 */
package internal;

import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

/** Facebook's FetchedAppSettingsManager under this name. */
public final class AppSettingsManager {
    public static final AppSettingsManager INSTANCE = new AppSettingsManager();

    private AppSettingsManager() {
    }

    /** FetchedAppSettingsManager.queryAppSettings; null when none are known. */
    public static AppSettings getSettings(String applicationId, boolean forceRequery) {
        FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(applicationId, forceRequery);
        // A null from the lookup passes through as null, so callers must check for it before
        // reading restrictiveDataSetting.
        return settings == null ? null : new AppSettings(settings);
    }
}
