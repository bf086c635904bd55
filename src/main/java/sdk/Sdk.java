package sdk;

import com.facebook.FacebookSdk;

/** FacebookSdk under this name. */
public final class Sdk {
    public static final Sdk INSTANCE = new Sdk();

    /**
     * Stands for one of the flags FacebookSdk.sdkInitialize sets once a FeatureManager check comes
     * back enabled (hasCustomTabsPrefetching, ignoreAppSwitchToLoggedOut or bypassAppSwitch); which
     * one cannot be told from its callers.
     */
    public static boolean featureEnabled;

    private Sdk() {
    }

    public static String getApplicationId() {
        return FacebookSdk.getApplicationId();
    }

    public static boolean isLoggingEnabled(LoggingBehavior behavior) {
        // Maps by enum name. A name that com.facebook.LoggingBehavior lacks makes valueOf throw
        // IllegalArgumentException.
        return FacebookSdk.isLoggingBehaviorEnabled(com.facebook.LoggingBehavior.valueOf(behavior.name()));
    }
}
