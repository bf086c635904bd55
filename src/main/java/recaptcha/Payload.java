/*
 * Payload message with no fields of its own here; dynamicMethod answers 4 with a new instance, 5
 * with a MessageBuilder over the shared default, 6 with that default and any other number with
 * null.
 */
package recaptcha;

/** The payload of a RecaptchaRequest. */
public final class Payload extends GeneratedMessageLite<Payload, MessageBuilder> implements MessageLiteOrBuilder {

    private static final Payload DEFAULT_INSTANCE = new Payload();

    public static Payload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new Payload();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
