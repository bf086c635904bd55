/*
 * A protobuf-lite response message with two text fields that start as empty strings. It answers
 * the runtime's numbered dynamicMethod calls in the same way as other lite messages, and registers
 * one default instance when the class loads.
 */
package recaptcha;

public final class RecaptchaResponse extends GeneratedMessageLite<RecaptchaResponse, RecaptchaResponseBuilder> implements MessageLiteOrBuilder {
    private int bitField0_;
    private String firstText = "";
    private String secondText = "";
    private static final RecaptchaResponse DEFAULT_INSTANCE;
    private static volatile Parser<RecaptchaResponse> PARSER;


    @Override
    public final Object dynamicMethod(int method) {
        Object result;
        // Method 1 reports initialized, 3 gives schema info, 4 a new message, 5 a builder, 6 the
        // default instance and 7 the shared parser; 2 and any other number yield null.
        switch(method - 1) {
            case 0:
                result = (byte)1;
                break;
            case 1:
                result = null;
                break;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                result = new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
                break;
            case 3:
                result = new RecaptchaResponse();
                break;
            case 4:
                result = new RecaptchaResponseBuilder(null);
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            case 6:
                // The parser is created lazily under the class lock and checked again inside it,
                // so racing threads end up with the same instance.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (RecaptchaResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                result = parser;
                break;
            default:
                result = null;
        }

        return result;
    }

    static {
        // Registration lets the runtime look up the default instance by class.
        RecaptchaResponse instance = new RecaptchaResponse();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(RecaptchaResponse.class, instance);
    }

    public static RecaptchaResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
