/*
 * The crash report itself; dynamicMethod yields a new instance for 4, a MessageBuilder built on
 * the shared default for 5, the default for 6, otherwise null.
 */
package recaptcha;

/** A crash report. */
public final class ReportMessage extends GeneratedMessageLite<ReportMessage, MessageBuilder> implements MessageLiteOrBuilder {

    private static final ReportMessage DEFAULT_INSTANCE = new ReportMessage();

    public static ReportMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new ReportMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
