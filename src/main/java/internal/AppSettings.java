package internal;

import com.facebook.internal.FetchedAppSettings;

/** Facebook's FetchedAppSettings under this name, with the one value read from it. */
public final class AppSettings {
    /** getRestrictiveDataSetting. */
    public final String restrictiveDataSetting;

    public AppSettings(FetchedAppSettings settings) {
        // Read once at construction; later changes to the settings are not seen here.
        restrictiveDataSetting = settings.getRestrictiveDataSetting();
    }
}
