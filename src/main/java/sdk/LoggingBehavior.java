package sdk;

/** Facebook SDK logging behaviours, by their com.facebook.LoggingBehavior names. */
public enum LoggingBehavior {
    /**
     * Sdk.isLoggingEnabled maps by name, so this spelling must stay.
     */
    APP_EVENTS
}
