/*
 * A message type with no fields: one shared default instance, and dynamicMethod answering the
 * numbered requests of the base class.
 */
package recaptcha;

/** Timing of a RecaptchaRequest. */
public final class Timing extends GeneratedMessageLite<Timing, MessageBuilder> implements MessageLiteOrBuilder {

    private static final Timing DEFAULT_INSTANCE = new Timing();

    public static Timing getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Code 4 makes a new empty instance, 5 a builder seeded with the default, and 6 returns
        // the default itself. Any other code yields null.
        switch (method) {
            case 4:
                return new Timing();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
