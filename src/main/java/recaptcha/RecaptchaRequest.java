/*
 * A protobuf-lite request message holding an optional payload in a oneof slot plus a boolean flag.
 * The message runtime drives it through dynamicMethod, which answers a method number with its
 * initialization state, schema info, a new instance, a builder, the default instance or a shared
 * parser. One default instance is created and registered when the class loads.
 */
package recaptcha;

public final class RecaptchaRequest extends GeneratedMessageLite<RecaptchaRequest, RecaptchaRequestBuilder> implements MessageLiteOrBuilder {
    private Object value;
    private boolean payload;
    private Timing bitField0_;
    // Case of the oneof held in value; 2 means a Payload.
    private int valueCase = 0;
    private SignalValueHolder signalValue = SignalValueHolder.DEFAULT;
    private static final RecaptchaRequest DEFAULT_INSTANCE;
    private static volatile Parser<RecaptchaRequest> PARSER;

    /**
     * Replaces whatever the oneof held and sets its case to 2, so the slot then reports a payload.
     */
    public static void setPayload(RecaptchaRequest request, Payload payload) {
        request.value = payload;
        request.valueCase = 2;
    }

    public static void setPayloadFlag(RecaptchaRequest request) {
        request.payload = true;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Numbers are 1-based: 1 reports the message as initialized, 3 gives schema info, 4 a new
        // message, 5 a builder, 6 the default and 7 the parser; 2 and unknown numbers return null.
        switch(method - 1) {
            case 0:
                return (byte)1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", Payload.class, "", "", ""};
                RecaptchaRequest defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new RecaptchaRequest();
            case 4:
                return new RecaptchaRequestBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is checked again under the class lock, so racing threads
                // create the parser at most once and share it.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (RecaptchaRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
        }
    }

    static {
        RecaptchaRequest instance = new RecaptchaRequest();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(RecaptchaRequest.class, instance);
    }


    public static RecaptchaRequestBuilder newBuilder() {
        // Every builder starts from the shared default instance.
        return (RecaptchaRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RecaptchaRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
