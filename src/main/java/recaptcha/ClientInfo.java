/*
 * A message without fields of its own. dynamicMethod answers code 4 with a new instance, 5 with a
 * builder of the shared default, 6 with that default, and any other code with null.
 */
package recaptcha;

/** The client part of a SignalsRequest. */
public final class ClientInfo extends GeneratedMessageLite<ClientInfo, MessageBuilder> implements MessageLiteOrBuilder {

    private static final ClientInfo DEFAULT_INSTANCE = new ClientInfo();

    public static ClientInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new ClientInfo();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
