/*
 * Crash-report details message; dynamicMethod maps 4 to a new empty instance, 5 to a
 * MessageBuilder started from the shared default, 6 to that default, and every other number to
 * null.
 */
package recaptcha;

/** The details of a crash report. */
public final class ReportDetailsMessage extends GeneratedMessageLite<ReportDetailsMessage, MessageBuilder> implements MessageLiteOrBuilder {

    private static final ReportDetailsMessage DEFAULT_INSTANCE = new ReportDetailsMessage();

    public static ReportDetailsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new ReportDetailsMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
