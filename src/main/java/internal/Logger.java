package internal;

/** Facebook's internal Logger under this name; only its Companion is named. */
public final class Logger {
    public static final Companion Companion = new Companion();

    private Logger() {
    }

    /** com.facebook.internal.Logger.Companion. */
    public static final class Companion {
        /**
         * Holds the SDK's companion object itself, not a copy, so every call shares its state.
         */
        public final com.facebook.internal.Logger.Companion logger = com.facebook.internal.Logger.Companion;

        private Companion() {
        }
    }
}
