/*
 * Message built on GeneratedMessageLite, with a default instance registered at class load;
 * dynamicMethod answers the runtime's requests by code. Code 1 returns 1, 3 the message info, 4 a
 * new instance, 5 a builder, 6 the default instance and 7 a shared parser, and any other code
 * returns null.
 */
package recaptcha;

public final class ModelMessage extends GeneratedMessageLite<ModelMessage, ModelMessageBuilder> implements MessageLiteOrBuilder {
    private static final ModelMessage DEFAULT_INSTANCE;
    private static volatile Parser<ModelMessage> parser;
    private int count_;
    /**
     * Starts as the empty string rather than null.
     */
    private String name_ = "";

    static {
        ModelMessage modelMessage = new ModelMessage();
        DEFAULT_INSTANCE = modelMessage;
        GeneratedMessageLite.registerDefaultInstance(ModelMessage.class, modelMessage);
    }

    @Override
    public final Object dynamicMethod(int i) {
        if (i - 1 != 0) {
            if (i == 3) {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            } else if (i == 4) {
                return new ModelMessage();
            } else {
                if (i == 5) {
                    return new ModelMessageBuilder();
                }
                if (i == 6) {
                    return DEFAULT_INSTANCE;
                }
                if (i != 7) {
                    return null;
                }
                Parser<ModelMessage> localParser = parser;
                // Double-checked locking: the volatile field lets later calls skip the lock, and
                // the recheck inside it keeps a single parser when threads race.
                if (localParser == null) {
                    synchronized (ModelMessage.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new InstanceParser<>(DEFAULT_INSTANCE);
                            parser = localParser;
                        }
                    }
                }
                return localParser;
            }
        } else {
            return (byte) 1;
        }
    }

    public static ModelMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
