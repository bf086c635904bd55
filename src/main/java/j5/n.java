package j5;

import com.facebook.internal.FetchedAppSettings;

/** Facebook's FetchedAppSettings under its R8 name, with the one value read from it. */
public final class n {
    /** getRestrictiveDataSetting. */
    public final String l;

    public n(FetchedAppSettings settings) {
        l = settings.getRestrictiveDataSetting();
    }
}
