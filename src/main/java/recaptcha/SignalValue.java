package recaptcha;

/** The device signals SignalCollector can collect, by wire number. */
public enum SignalValue {
    SIGNAL_UNSPECIFIED(0),
    BATTERY_LEVEL(1),
    MEDIA_VOLUME(2),
    AVAILABLE_MEMORY(3),
    VERSION_CODE(4),
    PERMISSION_HASHES(5),
    SCREEN_BRIGHTNESS(6),
    ACTIVITY_CLASS_NAME(7),
    /**
     * Stands for numbers this code doesn't know; forNumber never returns it.
     */
    UNRECOGNIZED(-1);

    private final int value;

    SignalValue(int value) {
        this.value = value;
    }

    public final int getNumber() {
        return value;
    }

    /** The signal with that number, or null for an unknown one. */
    public static SignalValue forNumber(int value) {
        // Linear scan of values(); unknown numbers, including -1, give null.
        for (SignalValue signal : values()) {
            if (signal != UNRECOGNIZED && signal.value == value) {
                return signal;
            }
        }
        return null;
    }
}
