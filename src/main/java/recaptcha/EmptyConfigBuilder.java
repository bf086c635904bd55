/*
 * Builder for EmptyConfig; both constructors start from its default instance, and the marker is
 * ignored.
 */
package recaptcha;

public final class EmptyConfigBuilder extends GeneratedBuilder<EmptyConfig, EmptyConfigBuilder> {
    public EmptyConfigBuilder() {
        super(EmptyConfig.getDefaultInstance());
    }

    public EmptyConfigBuilder(BuilderMarker marker) {
        super(EmptyConfig.getDefaultInstance());
    }
}
