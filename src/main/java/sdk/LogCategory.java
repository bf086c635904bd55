package sdk;

/** Facebook SDK logging behaviours, by their LoggingBehavior names. */
public enum LogCategory {
    /**
     * Names must match com.facebook.LoggingBehavior, because valueOf looks them up by name.
     */
    APP_EVENTS
}
