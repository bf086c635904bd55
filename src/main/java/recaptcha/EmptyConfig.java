/*
 * A message without fields. dynamicMethod maps 4 to a new instance, 5 to a fresh builder and 6 to
 * the shared default, and gives null for every other code.
 */
package recaptcha;

/** A message without fields. */
public final class EmptyConfig extends GeneratedMessageLite<EmptyConfig, EmptyConfigBuilder> implements MessageLiteOrBuilder {

    private static final EmptyConfig DEFAULT_INSTANCE = new EmptyConfig();

    public static EmptyConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new EmptyConfig();
            case 5:
                return new EmptyConfigBuilder( );
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
