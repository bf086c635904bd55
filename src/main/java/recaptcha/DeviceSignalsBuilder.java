package recaptcha;

/** Builder of DeviceSignals; the parameter only tells the constructor apart. */
public final class DeviceSignalsBuilder extends GeneratedBuilder<DeviceSignals, DeviceSignalsBuilder> {

    public DeviceSignalsBuilder(BuilderMarker marker) {
        // Starts from the default instance; the marker is not used.
        super(DeviceSignals.getDefaultInstance());
    }
}
