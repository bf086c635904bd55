/*
 * One crash-report entry; dynamicMethod returns a new instance for 4, a MessageBuilder over the
 * shared default for 5, that default for 6, and null for any other number.
 */
package recaptcha;

/** An entry of a crash report. */
public final class ReportEntryMessage extends GeneratedMessageLite<ReportEntryMessage, MessageBuilder> implements MessageLiteOrBuilder {

    private static final ReportEntryMessage DEFAULT_INSTANCE = new ReportEntryMessage();

    public static ReportEntryMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new ReportEntryMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
